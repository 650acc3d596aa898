/*
 * Handles the contribution-ranking response for CommunityFragment. A zero code passes the data to
 * initContribution, any other code shows the server message, and a network failure dismisses the
 * progress dialog and shows the network-error text.
 */
package com.example.danger.xbx.ui.community;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.respons.ContributionResp;
import com.example.danger.xbx.R;
import com.okhttplib.HttpInfo;

class ContributionCallBack implements GsonCallBack<ContributionResp> {

    private final CommunityFragment target;

    ContributionCallBack(CommunityFragment target) {
        this.target = target;
    }

    @Override
    public void onSuccess(ContributionResp contributionResp) {
        target.httpOnSuccess(contributionResp);
        if (contributionResp.getCode() == 0) {
            target.initContribution(contributionResp.getData());
        } else {
            target.showToast(contributionResp.getMessage());
        }
    }

    @Override
    public void onFailure(HttpInfo info) {
        target.dismissProgressDialog();
        // The error text is read through the fragment's activity, so the fragment must still be
        // attached when the failure arrives.
        target.showToast(target.getActivity().getString(R.string.network_error));
    }
}
