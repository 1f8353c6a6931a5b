/*
 * Presenter contract, beyond BasePresenter, that takes an EntitlementPinBody to submit or
 * validate, exposes the current PIN string, and offers reset, delete and dismiss calls.
 */
package app.entitlement;

import android.content.Context;

import com.bradatra.api.service.entitlement.model.EntitlementPinBody;

import mvp.BasePresenter;

public interface EntitlementPinPresenter extends BasePresenter {

  void submitEntitlementPin(EntitlementPinBody pinBody);

  void deleteDownload();

  void dismissPinDialog();

  void validatePin(Context context, EntitlementPinBody pinBody);

  String getPin();

  void resetPinCode(String pin);
}
