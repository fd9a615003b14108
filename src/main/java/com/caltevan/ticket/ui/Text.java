/*
 * Screen that shows a fixed list of train numbers in one TextView and, after the first layout
 * pass, swaps in the text returned by AutoSplitTextView.splitText. SecondTicker reads and writes
 * the seconds and calendar fields and sends messages 1 and 2 to the handler, which does nothing
 * with either.
 */
package com.caltevan.ticket.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.AutoSplitTextView;
import com.caltevan.ticket.util.TextUtil;

import java.util.Calendar;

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
        quoteView.getViewTreeObserver().addOnGlobalLayoutListener(new WrapLayoutListener());
    }


    private class WrapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The listener is removed first because setText below starts a new layout pass, which
            // would otherwise split the text again on every pass.
            quoteView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String wrapText = AutoSplitTextView.splitText(quoteView);
            // An empty split result keeps the text set in onCreate.
            if (!TextUtil.isEmptyString(wrapText)) {
                quoteView.setText(wrapText);
            }
        }
    }
}
