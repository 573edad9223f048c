/*
 * Runs an Alipay SDK payment on a worker thread and turns the result into listener calls. The
 * static aliPay builds a fresh AliPay for each payment, whose listener is the calling Activity
 * when it implements AliPayListener. The worker calls payV2 and posts its result map to mHandler,
 * which reads resultStatus and calls onSuccess for "9000", onCancel for "6001" and onError with
 * the raw code for any other value.
 */
package com.taldazo.jyg.livestreaming.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtils {
    private static final int SDK_PAY_FLAG = 1001;

    public static void aliPay(Activity activity,String payInfo) {
        new AliPay().aliPay(activity,payInfo);
    }

    static class AliPay {
        private AliPayListener listener;

        /**
         * Created without a Looper argument, so it uses the looper of the thread that builds
         * AliPay and results are handled there; a map with no resultStatus causes no callback at
         * all.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) msg.obj;
                String resultStatus = map.get("resultStatus");
                if (resultStatus != null) {
                    switch (resultStatus) {
                        case "9000":
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            break;
                        case "6001":
                            if (listener != null) {
                                listener.onCancel();
                            }
                            break;
                        default:
                            if (listener != null) {
                                listener.onError(resultStatus);
                            }
                            break;
                    }
                }
            }
        };

        public void aliPay(Activity mActivity, String payInfo) {
            // If the Activity does not implement AliPayListener, listener stays null and every
            // outcome is dropped by the null checks in handleMessage.
            if (mActivity instanceof AliPayListener) {
                listener = (AliPayListener) mActivity;
            }
            // payV2 is a synchronous SDK call, which is why it runs on its own thread and hands
            // the map back through the handler.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> map = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHandler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    public interface AliPayListener {
        void onSuccess();

        void onCancel();

        void onError(String errorcode);
    }
}
