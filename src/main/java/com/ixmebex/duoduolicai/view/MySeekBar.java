/*
 * Builds a compound view that holds a money seek bar, a money label and optional head and tail
 * labels. Only the two-argument constructor, which is the one used for XML inflation, calls init.
 * init inflates the layout, binds the annotated fields and attaches a MoneySeekBarListener that
 * holds this view. setMoney stores the amount, fills the bar and shows the amount.
 */
package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class MySeekBar extends LinearLayout {
	

	private SeekBar seekBar;
	

	/**
	 * Holds the last amount passed to setMoney; the bar itself always runs on a 0 to 100 scale.
	 */
	double money;
	
	public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MySeekBar(Context context) {
		super(context);
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}
	
    public interface OnSeekListener{
		void onMoneyChanged(double money);
	} 
	TextView moneyText;
	OnSeekListener seekListener;
	public  void setOnSeekListener(OnSeekListener l){
		this.seekListener = l;
	}
	
	public void set_invest_tail(String tail){
		// Both labels become visible, but only the tail text is set here.
		tv_invest_head.setVisibility(View.VISIBLE);
		tv_invest_tail.setVisibility(View.VISIBLE);
		tv_invest_tail.setText(tail);
	}
	
	public TextView getMoneyTV() {
		return moneyText;
	}

	private void init(){
		inflate(getContext(), R.layout.layout_money_seekbar, this);
		// Must run after inflate, because the bound ids exist only in the inflated children.
		ButterKnife.bind(this);
		seekBar = (SeekBar) findViewById(R.id.my_seek_bar_seek_bar);
		moneyText = (TextView) findViewById(R.id.my_seek_bar_text);
		seekBar.setOnSeekBarChangeListener(new MoneySeekBarListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	public void setMoney(double money){
		this.money = money;
		// For example, setMoney(1234.5) sets max 100 and progress 100 and shows "1234.50";
		// String.format uses the default locale, so the decimal separator can differ.
		seekBar.setMax(100);
		seekBar.setProgress(100);
		moneyText.setText(String.format("%.2f", money));
	}
	
	public void setProgress(int progress){
		seekBar.setProgress(progress);
	}
	
    @Bind(R.id.tv_invest_tail)
	TextView tv_invest_tail;
    @Bind(R.id.tv_invest_head)
	TextView tv_invest_head;

}
