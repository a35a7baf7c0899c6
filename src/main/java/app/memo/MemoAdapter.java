package app.memo;

import ui.fabscroll.NoteAdapterBase;
import ui.fabscroll.BaseViewHolder;

import com.garnorio.notepad.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import image.ImageViewHolder;
import kotlin.jvm.internal.Intrinsics;
import model.Memo;

public final class MemoAdapter extends NoteAdapterBase {

	/**
	 * Mode set by the constructor (0, 1 or 2); it is final, so it never changes afterwards.
	 */
	public final int viewType;
	/**
	 * A Context in modes 0 and 1 and a MainAdapter in mode 2; each branch casts it to match.
	 */
	public final Object context;
	public ArrayList items;

	public MemoAdapter(Context context) {
		this.viewType = 0;
		this.context = context;
		new ArrayList();
	}

	/**
	 * Mode 1: array holds the Bitmap objects to show, in display order.
	 */
	public MemoAdapter(Context context, ArrayList array) {
		this.viewType = 1;
		Intrinsics.checkNotNullParameter(array, "array");
		this.context = context;
		this.items = array;
	}

	/**
	 * Mode 2: the parent adapter supplies the activity used for preferences and inflation.
	 */
	public MemoAdapter(MainAdapter mainAdapter) {
		this.viewType = 2;
		this.context = mainAdapter;
	}

	@Override
	public final int getItemCount() {
		switch (this.viewType) {
			case 2:
				int count = this.items.size();
				int n = 0;
				// with the preference on, three or more items collapse to two rows
				if (count < 3) {
				} else {
					// Example: with five items and the renban preference on, the count is 2; with
					// it off, the count is 5; with two items it is 2 either way.
					Context context = ((MainAdapter) this.context).activity;
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
					String key = context.getString(R.string.pref_key_renban);
					if (prefs.getBoolean(key, false)) {
						ArrayList localItems = this.items;
						if (localItems != null) {
							n = 2;
						}
						return n;
					}
				}
				ArrayList localItems = this.items;
				n = (localItems != null) ? localItems.size() : 0;
				return n;
			case 1:
				return this.items.size();
			default:
				ArrayList data = this.items;
				if (data != null) {
					Intrinsics.checkNotNull(data);
					return data.size();
				}
				return 0;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Mode 2 reports one view type for every position, so all its rows recycle as the same
		// holder kind.
		switch (viewType) {
			case 2:
				return 0;
			default:
				return super.getItemViewType(position);
		}
	}

	@Override
	public final void onBindViewHolder(BaseViewHolder holder, final int position) {
		switch (this.viewType) {
			case 0:
				ArrayList localItems1 = this.items;
				Intrinsics.checkNotNull(localItems1);
				Object obj = localItems1.get(position);
				Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
				Memo memo = (Memo) obj;
				MemoViewHolder viewHolder = (MemoViewHolder) holder;
				viewHolder.text.setText(memo.text);
				// Unchecked: the text color follows the dark-text preference, opaque white when on
				// and opaque black when off, and strike-through is cleared.
				if (memo.todoCheck == 0) {
					Context context = (Context) this.context;
					SharedPreferences prefs1 = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
					String theme = context.getString(R.string.pref_key_dark_text);
					if (prefs1.getBoolean(theme, false)) {
						viewHolder.text.setTextColor(-1);
					} else {
						viewHolder.text.setTextColor(-16777216);
					}
					viewHolder.text.setPaintFlags(0);
					viewHolder.checkBox.setChecked(false);
				} else {
					Context context2 = (Context) this.context;
					viewHolder.text.setTextColor(context2.getResources().getColor(R.color.colorSecondaryText));
					// strike-through for checked memos
					viewHolder.text.setPaintFlags(16);
					viewHolder.checkBox.setChecked(true);
				}
				// Listeners are set on every bind, so a recycled holder never keeps the handlers
				// of a memo it showed before.
				viewHolder.button.setOnClickListener(new MenuClickListener(this, 0, viewHolder));
				viewHolder.itemView.setOnClickListener(new TodoCheckListener(memo, this, position));
				break;
			case 1:
				ImageViewHolder viewHolder1 = (ImageViewHolder) holder;
				Bitmap bitmap = (Bitmap) this.items.get(position);
				Context context1 = (Context) this.context;
				// The 1-based position label is made visible, faded out over 2000 ms, and left
				// invisible afterwards.
				Animation fadeOut = AnimationUtils.loadAnimation(context1, android.R.anim.fade_out);
				fadeOut.setDuration(2000L);
				viewHolder1.text.setVisibility(0);
				viewHolder1.text.setText(String.valueOf(position + 1));
				viewHolder1.text.startAnimation(fadeOut);
				viewHolder1.text.setVisibility(4);
				com.bumptech.glide.util.Preconditions.checkNotNull(context1, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
				RequestManager requestManager = Glide.get(context1).getRequestManagerRetriever().get(context1);
				requestManager.getClass();
				RequestBuilder requestBuilder = requestManager.load(bitmap);
				// Glide loads the bitmap with disk caching off, and the same bitmap wrapped as a
				// drawable serves as placeholder, so the image shows before the load ends.
				RequestBuilder requestBuilder1 = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE));
				Resources resources = context1.getResources();
				RequestBuilder requestBuilder2 = (RequestBuilder) requestBuilder1.placeholder(new BitmapDrawable(resources, bitmap));
				((RequestBuilder) requestBuilder2).into(viewHolder1.image);
				break;
			default:
				Memo memo2 = (Memo) this.items.get(position);
				CheckBoxViewHolder viewHolder2 = (CheckBoxViewHolder) holder;
				viewHolder2.titleView.setText(memo2.text);
				if (memo2.todoCheck == 0) {
					viewHolder2.checkBox.setChecked(false);
					viewHolder2.titleView.setPaintFlags(0);
				} else {
					viewHolder2.checkBox.setChecked(true);
					viewHolder2.titleView.setPaintFlags(16);
				}
				viewHolder2.itemView.setOnClickListener(new ItemClickListener(this, memo2, 3));
		}
	}

	@Override
	public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each mode inflates its own layout without attaching it to parent, leaving attachment to
		// the caller.
		switch (this.viewType) {
			case 2:
				View view2 = LayoutInflater.from(((MainAdapter) this.context).activity).inflate(R.layout.memo_item, parent, false);
				CheckBoxViewHolder checkBoxViewHolder = new CheckBoxViewHolder(view2);
				// Mode 2 fills the holder's views after construction, using the ids in memo_item.
				checkBoxViewHolder.titleView = (TextView) view2.findViewById(R.id.memo_text);
				checkBoxViewHolder.checkBox = (CheckBox) view2.findViewById(R.id.checkbox);
				return checkBoxViewHolder;
			case 1:
				Intrinsics.checkNotNullParameter(parent, "parent");
				View viewInflate = LayoutInflater.from((Context) this.context).inflate(R.layout.image_item, parent, false);
				Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
				return new ImageViewHolder(viewInflate);
			default:
				Intrinsics.checkNotNullParameter(parent, "viewGroup");
				View view = LayoutInflater.from((Context) this.context).inflate(R.layout.list_item, parent, false);
				Intrinsics.checkNotNull(view);
				return new MemoViewHolder(view);
		}
	}
}
