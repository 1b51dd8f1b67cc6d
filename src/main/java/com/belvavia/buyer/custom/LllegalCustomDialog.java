/*
 * Shows a bottom-anchored dialog with the strings of the city array resource in a grid and hands
 * the tapped one to the subclass. onCreate sets the layout and then finds the grid, attaches the
 * item click listener and fills the adapter. This order matters because the last two steps use the
 * grid found first. A tap reads the item's label, passes it to selectCarNoPrefix and dismisses the
 * dialog.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class LllegalCustomDialog extends Dialog {
	private Context context;
	private GridView mGvCustomDialog = null;
	private int position;
	
	public LllegalCustomDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public LllegalCustomDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_numberplate_grid);
		initView();
		setListener();
		initDatas();
	}

	private void initDatas() {
		// Runs inside onCreate, so the window layout is set before the dialog first appears.
		windowDeploy();
		//取国标城市
		String[] firstNumberPlate = context.getResources().getStringArray(R.array.city);

		SimpleAdapter adapter = new SimpleAdapter(context, this.getPriorityList(firstNumberPlate),
				R.layout.dlg_numberplate_grid_item, new String[]{"list_value"},
				new int[]{R.id.uitv_item});

		mGvCustomDialog.setAdapter(adapter);
	}

	private void setListener() {
		mGvCustomDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Takes the text from the tapped cell's TextView, not from the adapter data; the
				// subclass receives it before the dialog closes.
				selectCarNoPrefix(((TextView)arg1.findViewById(R.id.uitv_item)).getText());
				dismiss();
			}
		});
	}
	
	private void initView() {
		mGvCustomDialog = (GridView) findViewById(R.id.uigv_numberplate);
	}
	
	public abstract void selectCarNoPrefix(CharSequence charSequence);

	/**
	 * Makes the dialog fill the screen width at the bottom, with its height sized to its content,
	 * a black background and the dialog window animation.
	 */
	public void windowDeploy() {
		Window window = getWindow(); // 得到对话框
		window.setWindowAnimations(R.style.ui_dialogWindowAnim); // 设置窗口弹出动画
		window.setBackgroundDrawableResource(R.color.black); // 设置对话框背景为黑色
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置当前控件高
		wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置当前控件宽
		wl.gravity = Gravity.BOTTOM; // 设置重力
		window.setAttributes(wl);
	}

	public int getPosition() {
		return position;
	}
	
	private View.OnClickListener cancelDialog = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	/**
	 * Wraps each string in a map under list_value, the key the SimpleAdapter binds to uitv_item;
	 * an empty array gives an empty grid.
	 */
	private List<HashMap<String, Object>> getPriorityList(
			String[] firstNumberPlate) {
		List<HashMap<String, Object>> priorityList = new ArrayList<HashMap<String, Object>>();

		for (String tempFirstNumberPlate : firstNumberPlate) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("list_value", tempFirstNumberPlate);
			priorityList.add(map);
		}
		return priorityList;
	}
}
