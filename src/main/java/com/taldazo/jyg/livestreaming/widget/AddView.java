/*
 * A quantity stepper: the inflated layout supplies a plus image, a minus image and a count label.
 * Taps on the images change the count, redraw the label and report the new value to an optional
 * listener. The count starts at 1 and is checked against min and max only inside the tap handlers;
 * setNumb, setMin and setMax store their values as given. Turning clicks off through setClickAble
 * zeroes the count and makes both images ignore taps.
 */
package com.taldazo.jyg.livestreaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldazo.jyg.livestreaming.R;

public class AddView extends RelativeLayout {


    private TextView tvNumb;
    private int numb = 1;
    private int max = Integer.MAX_VALUE;
    private int min = 0;
    private boolean clickAble = true;

    public AddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AddView(Context context) {
        this(context, null);
    }

    public AddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Callbacks fired from the taps. add and sub receive the count after it changed, and remove
     * fires instead of sub when minus is tapped while the count is already at or below min.
     */
    public interface AddViewListener {
        void add(int i);

        void sub(int i);

        void remove();
    }

    private AddViewListener listener;

    public void setListener(AddViewListener listener) {
        this.listener = listener;
    }

    private ImageView ivJia;

    /**
     * Disabling also resets the count to 0, and re-enabling leaves it at 0; the label is redrawn
     * either way.
     */
    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
        if (!clickAble) {
            numb = 0;
        }
        tvNumb.setText(String.valueOf(numb));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_addview, this);
        ivJia = (ImageView) inflate.findViewById(R.id.ivJia);
        ImageView ivJian = (ImageView) inflate.findViewById(R.id.ivJian);
        tvNumb = (TextView) inflate.findViewById(R.id.tvNumb);
        tvNumb.setText(String.valueOf(numb));
        ivJian.setOnClickListener(v -> {
            if (!clickAble) {
                return;
            }
            // With min 0 and count 1, a first minus tap gives 0 and calls sub(0); a second tap
            // only calls remove().
            if (numb <= min) {
                numb = min;
                if (null != listener) {
                    listener.remove();
                }
            } else {
                numb--;
                tvNumb.setText(String.valueOf(numb));
                if (null != listener) {
                    listener.sub(numb);
                }
            }
        });
        ivJia.setOnClickListener(v -> {
            if (!clickAble) {
                return;
            }
            numb++;
            // The check comes after the increment, so with max 5 and count 5 a tap leaves 5 and
            // still calls add(5).
            if (numb >= max) {
                numb = max;
            }
            tvNumb.setText(String.valueOf(numb));
            if (null != listener) {
                listener.add(numb);
            }

        });
    }

    public void setNumb(int numb) {
        this.numb = numb;
        tvNumb.setText(String.valueOf(numb));
    }

    public int getNumb() {
        return numb;
    }

}
