package tv.pairing;

import com.bradatra.api.service.qrcode.model.TVInfo;

/**
 * View that shows the state of the device pairing flow.
 */
public interface PairingView {

    // Shows an error for the given code.
    void showCodeError(String code);

    // Shows the TV info returned for the given code.
    void showTvInfo(String code, TVInfo response);

    // Shows or hides the loading state.
    void showLoading(boolean loading);

    // Called when the approve request has succeeded.
    void onApproveComplete();

    // Called when the deny request has finished.
    void onDenyComplete();
}
