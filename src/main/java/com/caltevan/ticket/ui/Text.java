package com.caltevan.ticket.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

import java.util.Calendar;

/**
 * Test screen: shows a fixed train list and rewraps it per character to the view's width.
 */
public class Text extends AppCompatActivity {
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){

            } else if(msg.what==2){
            }
        }
    };

    int seconds;
    Calendar calendar;
    private int counter = 0;

    TextView quoteView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        quoteView = (TextView) findViewById(R.id.test_quote);
        quoteView.setText("D2244(优先),D638,D2244,D954,D354,D2256,G8701,D364,D22645,D2238");
        // Width is 0 until the first layout, so wrapping waits for it.
        quoteView.getViewTreeObserver().addOnGlobalLayoutListener(new WrapLayoutListener());
    }


    private class WrapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed first, so the setText below does not trigger another wrap.
            quoteView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String wrapText = wrapText(quoteView);
            if (!TextUtil.isEmptyString(wrapText)) {
                quoteView.setText(wrapText);
            }
        }
    }


    private String wrapText(TextView view){
        String src = view.getText().toString();
        Paint paint = view.getPaint();
        // Usable width leaves out left and right padding.
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        char c;
        String[] paragraphs = src.replaceAll("\r", "").split("\n");
        StringBuilder wrapped = new StringBuilder();
        for (String paragraph : paragraphs) {
            // A paragraph that fits is kept whole. Longer ones break before the first character
            // that would overflow.
            if (paint.measureText(paragraph) <= width) {
                wrapped.append(paragraph);
            } else {
                float line = 0;
                for (int i = 0; i != paragraph.length(); i++) {
                    c = paragraph.charAt(i);
                    line = line + paint.measureText(String.valueOf(c));
                    if (line <= width) {
                        wrapped.append(c);
                    } else {
                        wrapped.append("\n");
                        // Stepping back makes the overflowing character start the new line.
                        i--;
                        line = 0;
                    }
                }
            }
            wrapped.append("\n");
        }
        // Every paragraph got a trailing "\n". The last is dropped unless the source ended with
        // one: "a\nb" → "a\nb\n" → "a\nb".
        if (!src.endsWith("\n")) {
            wrapped.deleteCharAt(wrapped.length() - 1);
        }
        src = wrapped.toString();
        return src;
    }
}
