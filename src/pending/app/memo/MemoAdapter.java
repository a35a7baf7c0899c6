// Held out of the build until its screen comes in: the bitmap-page mode 1 (the PDF viewer, PDFActivity; its layout
// image_item is not written yet) of app/memo/MemoAdapter.java: its constructor and its cases of the switches in
// getItemCount, onBindViewHolder and onCreateViewHolder (mode 0 is the default case of getItemCount and
// onCreateViewHolder; the MainAdapter mode 2 came back into the build with the home list pages).
	public MemoAdapter(Context context, ArrayList array) {
		this.viewType = 1;
		KotlinUtils.checkNotNullParameter(array, "array");
		this.context = context;
		this.items = array;
	}

	// getItemCount
			case 1:
				// Mode 1 always has a list from its constructor, so no null check is needed here.
				return this.items.size();
	// getItemViewType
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
	// onCreateViewHolder
			case 1:
				KotlinUtils.checkNotNullParameter(parent, "parent");
				View viewInflate = LayoutInflater.from((Context) this.context).inflate(R.layout.image_item, parent, false);
				KotlinUtils.checkNotNullExpressionValue(viewInflate, "inflate(...)");
				return new ImageViewHolder(viewInflate);
