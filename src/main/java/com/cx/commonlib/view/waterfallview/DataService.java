/*
 * IntentService that takes a copied list of GirlItemData and gives each item with a non-positive
 * width or height a size of 200 by 300. It then posts the list on the default EventBus, where
 * subscribers receive it.
 */
package com.cx.commonlib.view.waterfallview;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 后台整理瀑布流数据(补全缺失的宽高)，完成后通过EventBus发送List<GirlItemData>
 */
public class DataService extends IntentService {

    private static final String EXTRA_DATA = "data";

    public DataService() {
        super("DataService");
    }

    public static void startService(Context context, List<GirlItemData> data, String tag) {
        Intent intent = new Intent(context, DataService.class);
        // An ArrayList is Serializable, which this putExtra overload needs, and every element must
        // be Serializable too, as GirlItemData is.
        intent.putExtra(EXTRA_DATA, new ArrayList<>(data));
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread one intent at a time, so subscribers in
        // EventBus's default mode receive the post on that thread.
        @SuppressWarnings("unchecked")
        List<GirlItemData> data = (List<GirlItemData>) intent.getSerializableExtra(EXTRA_DATA);
        for (GirlItemData item : data) {
            // 没有宽高时给默认比例，格子才能算出高度
            if (item.getWidth() <= 0 || item.getHeight() <= 0) {
                item.setWidth(200);
                item.setHeight(300);
            }
        }
        // EventBus matches subscribers by the posted object's class, here a List.
        EventBus.getDefault().post(data);
    }
}
