/*
 * EditText that limits input length and shows a toast when the user keeps editing at the limit.
 * setMaxLength installs a LengthFilter and resets the counter. A TextWatcher registered in the
 * constructor measures each change with SmsMessage.calculateLength and counts consecutive changes
 * at or over the limit. The toast is posted through the Activity passed to setContext, which has
 * to be set before a second such change happens.
 */
package com.calralix.game.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

public class LimitEditText extends EditText {
    /**
     * -1 means no limit; the watcher skips the check while this value is negative.
     */
    private int mMaxLength = -1;
    private Activity mContext;
    /**
     * Number of consecutive text changes whose measured length reached the limit; any change that
     * measures below the limit sets it back to 0.
     */
    private int tryOnMaxLenCnt;

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initTextChangedListener();
        tryOnMaxLenCnt = 0;
    }

    public void setMaxLength(int maxlen) {
        this.mMaxLength = maxlen;
        tryOnMaxLenCnt = 0;
        this.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                this.mMaxLength) });
    }

    public void setContext(Activity context) {
        this.mContext = context;
    }

    void initTextChangedListener() {
        TextWatcher innerTextChangedListener = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                int array[] = SmsMessage.calculateLength(s, false);
                // array[1] is the number of code units the text takes when encoded as an SMS,
                // which is not always the plain character count that the LengthFilter enforces.
                int use = array[1];
                if (mMaxLength >= 0) {
                    if (use >= mMaxLength) {
                        tryOnMaxLenCnt++;
                        // With a limit of 10, the first change that reaches 10 only raises the
                        // counter to 1. The next change still at 10 or more shows the toast, and
                        // so does each change after it until one drops below 10.
                        if (tryOnMaxLenCnt > 1) {
                            mContext.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(
                                            mContext,
                                            "最大只能输入" + mMaxLength + "个字符",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        tryOnMaxLenCnt = 0;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        this.addTextChangedListener(innerTextChangedListener);
    }
}
