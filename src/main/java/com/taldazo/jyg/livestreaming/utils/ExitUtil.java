/*
 * Provides two timed press guards that share one static Handler. The exit method needs a second
 * call within 2000 ms to run the listener. The dbClick method needs a second call for the same
 * position within 500 ms. After the delay, the handler resets the flag, so a later call starts
 * over.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.widget.Toast;

import com.taldazo.jyg.livestreaming.app.MyApplication;

public class ExitUtil {
    private static boolean isExit = false;
    /**
     * These constants are position keys for dbClick, each with its own independent flag.
     */
    public static int DBCLICK_MAINONE_CLICK = 0;
    public static int DBCLICK_MAINTHREE_CLICK = 1;
    public static int DBCLICK_MAINTWO_CLICK = 2;

    /**
     * 再按一次退出程序
     */
    public static void exit(ExitListener listener) {
        if (!isExit) {
            isExit = true;
            Toast.makeText(MyApplication.getApplication(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Message 0 clears isExit after 2000 ms and closes the window for the second press.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            listener.exit();
        }
    }


    /**
     * Holds one flag per position, keyed by the int passed to dbClick; unknown keys read as false.
     */
    private static SparseBooleanArray array = new SparseBooleanArray();

    public static void dbClick(int position, ExitListener listener) {

        if (!array.get(position)) {
            array.append(position, true);
            // The position travels as msg.obj, so the handler resets only that key after 500 ms.
            handler.sendMessageDelayed(Message.obtain(handler, 1, position), 500);
        } else {
            listener.exit();
        }
    }

    public interface ExitListener {
        void exit();
    }

    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isExit = false;
                    break;
                case 1:
                    // Unboxes the Integer stored by dbClick back to the position key.
                    int msgI = (int) msg.obj;
                    array.append(msgI, false);
                    break;
            }
        }


    };
}
