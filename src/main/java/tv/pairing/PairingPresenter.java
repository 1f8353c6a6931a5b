package tv.pairing;

import android.content.Context;

import mvp.BasePresenter;

/**
 * Presenter that checks a pairing code and approves or denies the device behind it.
 */
public interface PairingPresenter extends BasePresenter {

    /**
     * userCode is the code shown on the device being paired.
     */
    void checkCode(Context context, String userCode);

    void approveDevice(Context context, String userCode);

    void denyDevice(Context context, String userCode);
}
