/* Replacement for the ACProgressLite flower dialog (not served by any registry): a Dialog with an indeterminate ProgressBar and its text, built in code. */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = b.context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
        GradientDrawable bg = new GradientDrawable();
        // Here fadeColor fills the rounded box behind the spinner and themeColor colours the
        // caption text, while in the library both colour the flower's petals.
        bg.setColor(b.fadeColor);
        bg.setCornerRadius(8 * dp);
        box.setBackgroundDrawable(bg);
        ProgressBar bar = new ProgressBar(b.context);
        bar.setIndeterminate(true);
        box.addView(bar);
        if (!TextUtils.isEmpty(b.text)) {
            TextView tv = new TextView(b.context);
            tv.setTextColor(b.themeColor);
            tv.setText(b.text);
            box.addView(tv);
        }
        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private final Context context;
        private int themeColor, fadeColor;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        // 花瓣的旋转方向, ProgressBar 没有
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            fadeColor = color;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
