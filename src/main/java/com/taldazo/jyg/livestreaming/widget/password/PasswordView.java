/*
 * The constructor inflates the layout, fills PwdAdapter with six empty strings and shows them in a
 * six-column grid. Every text change in the EditText is passed to the adapter. When the length
 * reaches six, the keyboard is hidden and the listener is called. Tapping the view asks
 * KeybordUtils to show the keyboard for the EditText.
 */
package com.taldazo.jyg.livestreaming.widget.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.KeybordUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Six-box code input. A transparent EditText over the boxes takes the typing; the boxes show the
 * characters and mark the next slot. When the sixth character is typed the listener gets the
 * whole code.
 */
public class PasswordView extends FrameLayout {
    /**
     * Both the code length and the grid's column count.
     */
    private static final int LENGTH = 6;
    private PwdAdapter adapter;
    private EditText editPwd;
    private PasswordListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_passwordview, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewPwd);
        editPwd = findViewById(R.id.editPwd);

        List<String> list = new ArrayList<>();
        // Six placeholders so all boxes show before anything is typed.
        for (int i = 0; i < LENGTH; i++) list.add("");
        adapter = new PwdAdapter(context, list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, LENGTH));
        recyclerView.setAdapter(adapter);

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included; the StringBuilder is a copy, so the
                // adapter does not hold the live Editable.
                adapter.setNewData(new StringBuilder(s));
                // Fires on reaching exactly six; deleting back to five and typing again fires it
                // again.
                if (s.length() == LENGTH) {
                    KeybordUtils.hideSoftKeyboard(editPwd);
                    // The listener must be set through setListener before the sixth character, or
                    // the code is not delivered.
                    if (listener != null) listener.passwordComplete(s.toString());
                }
            }
        });
        setOnClickListener(v -> KeybordUtils.showSoftKeyboard(editPwd));
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        void passwordComplete(String password);
    }
}
