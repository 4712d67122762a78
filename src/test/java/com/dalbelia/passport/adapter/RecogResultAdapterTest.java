/*
 * Fills a ListView with five rows, settles the layout and saves a screenshot. It then inflates
 * rows directly to check their texts and value widths. The rows are four sample pairs from
 * ScanResult and one row without a name.
 */
package com.dalbelia.passport.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelia.passport.reader.R;
import com.dalbelia.passport.reader.ScanResult;
import com.dalbelia.passport.reader.Screens;
import com.dalbelia.passport.reader.model.RecogResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** RecogResultAdapter shows RecogResultModel rows, name and value, in item_show_recogresult. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecogResultAdapterTest {

	private static RecogResultModel row(String name, String value) {
		RecogResultModel model = new RecogResultModel();
		model.setName(name);
		model.setValue(value);
		return model;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsEachRowsNameAndValue() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		List<RecogResultModel> models = new ArrayList<RecogResultModel>();
		// Indices 1 to 4 only, so index 0 of the sample arrays is not used.
		for (int i = 1; i <= 4; i++) {
			models.add(row(ScanResult.NAMES[i], ScanResult.VALUES[i]));
		}
		// The value "unnamed" is expected to stay hidden because the name is null.
		models.add(row(null, "unnamed"));
		RecogResultAdapter adapter = new RecogResultAdapter(activity, models, 320, 470);
		// Set before the list binds, since the flag decides the value widths checked below.
		adapter.isHasHeadJPG = true;
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		// Runs pending main-looper work so the list is laid out before the screenshot.
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(activity, "19-result-rows");

		// A null convertView makes the adapter inflate a fresh row.
		View first = adapter.getView(0, null, list);
		assertEquals("Name", text(first, R.id.tv_showrecogresult_listview_key));
		assertEquals("ANNA MARIA", text(first, R.id.et_showrecogresult_listview_value));
		// Beside the head picture the first three values are half as wide as the rest.
		assertEquals(96, first.findViewById(R.id.et_showrecogresult_listview_value).getLayoutParams().width);
		View fourth = adapter.getView(3, null, list);
		assertEquals("Address", text(fourth, R.id.tv_showrecogresult_listview_key));
		// Row four is past the three beside the head picture, so it gets the full width, twice the
		// first row's.
		assertEquals(192, fourth.findViewById(R.id.et_showrecogresult_listview_value).getLayoutParams().width);
		// A row without a name shows nothing, also in a recycled view.
		assertSame(first, adapter.getView(4, first, list));
		assertEquals("", text(first, R.id.tv_showrecogresult_listview_key));
		assertEquals("", text(first, R.id.et_showrecogresult_listview_value));
	}
}
