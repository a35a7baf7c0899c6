// Held out of the build until their screens come in: the bitmap-page mode 1 (the PDF viewer, PDFActivity; its layout
// image_item is not written yet) and the MainAdapter mode 2 (the home list's to-do rows) of app/memo/MemoAdapter.java:
// their constructors and their cases of the switches in getItemCount, getItemViewType, onBindViewHolder and
// onCreateViewHolder (mode 0, the only one left, became the default case of getItemCount and onCreateViewHolder).
	public MemoAdapter(Context context, ArrayList array) {
		this.viewType = 1;
		KotlinUtils.checkNotNullParameter(array, "array");
		this.context = context;
		this.items = array;
	}

	public MemoAdapter(MainAdapter mainAdapter) {
		this.viewType = 2;
		// Mode 2 stores the MainAdapter as context and reaches its activity for preferences and
		// inflation.
		this.context = mainAdapter;
	}

	// getItemCount
			case 1:
				// Mode 1 always has a list from its constructor, so no null check is needed here.
				return this.items.size();
			default:
				int count = this.items.size();
				int n = 0;
				// with the preference on, three or more items collapse to two rows
				if (count < 3) {
				} else {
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
	// getItemViewType
			case 2:
				// All mode 2 rows share view type 0.
				return 0;
	// onBindViewHolder

			case 1:
				ImageViewHolder viewHolder1 = (ImageViewHolder) holder;
				Bitmap bitmap = (Bitmap) this.items.get(position);
				Context context1 = (Context) this.context;
				Animation fadeOut = AnimationUtils.loadAnimation(context1, android.R.anim.fade_out);
				fadeOut.setDuration(2000L);
				viewHolder1.text.setVisibility(0);
				// The page number, counting from 1, is shown and faded out over two seconds.
				viewHolder1.text.setText(String.valueOf(position + 1));
				viewHolder1.text.startAnimation(fadeOut);
				// Visibility is set to invisible immediately while the fade animation still plays
				// on it.
				viewHolder1.text.setVisibility(4);
				com.bumptech.glide.util.Preconditions.checkNotNull(context1, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
				RequestManager requestManager = Glide.get(context1).getRequestManagerRetriever().get(context1);
				requestManager.getClass();
				// The bitmap also serves as placeholder drawable, so the image shows while the
				// load runs.
				RequestBuilder requestBuilder = requestManager.load(bitmap);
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
				// Clicks in mode 2 go to ItemClickListener with the memo and the code 3.
				viewHolder2.itemView.setOnClickListener(new ItemClickListener(this, memo2, 3));
	// onCreateViewHolder
			case 1:
				KotlinUtils.checkNotNullParameter(parent, "parent");
				View viewInflate = LayoutInflater.from((Context) this.context).inflate(R.layout.image_item, parent, false);
				KotlinUtils.checkNotNullExpressionValue(viewInflate, "inflate(...)");
				return new ImageViewHolder(viewInflate);
			default:
				View view2 = LayoutInflater.from(((MainAdapter) this.context).activity).inflate(R.layout.memo_item, parent, false);
				CheckBoxViewHolder checkBoxViewHolder = new CheckBoxViewHolder(view2);
				checkBoxViewHolder.titleView = (TextView) view2.findViewById(R.id.memo_text);
				checkBoxViewHolder.checkBox = (CheckBox) view2.findViewById(R.id.checkbox);
				return checkBoxViewHolder;
