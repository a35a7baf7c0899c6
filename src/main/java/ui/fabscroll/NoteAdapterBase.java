package ui.fabscroll;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapters' base: androidx RecyclerView.Adapter over BaseViewHolder rows. */
public abstract class NoteAdapterBase extends RecyclerView.Adapter<BaseViewHolder> {
}
