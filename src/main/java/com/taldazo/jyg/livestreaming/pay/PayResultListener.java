package com.taldazo.jyg.livestreaming.pay;

/**
 * Payment outcome callback with three cases, success, cancel or error, none of them carrying data.
 */
public interface PayResultListener {
    
     void onPaySuccess();
     void onPayCancel();
     void onPayError();
}
