package recycler.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * [DelegatingListAdapter] is a [ListAdapter]. It uses [DiffUtil] under the hood
 * to dispatch events to the [RecyclerView] using the advantage of light updates when updating list.
 *
 * [DelegatingListAdapter] will be responsible for supplying each [RecyclerView.ViewHolder] item
 * to be created by [DelegatesManager] based on its view type. Additionally,
 * [DelegatingListAdapter] will forward the item list and its position to [DelegatesManager] which
 * will look up the list item it needs to be bound to [RecyclerView.ViewHolder].
 * Similarly, in [getItemViewType], [DelegatingListAdapter] will ask [DelegatesManager] to provide
 * the view type of list item, using its [delegatesManager].
 */
public open class DelegatingListAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    internal val delegatesManager: DelegatesManager = DelegatesManager()
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The plain bind passes null payloads, and the payload overload passes RecyclerView's list on
     * unchanged.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // currentList is the list the diff last committed, so positions match what RecyclerView
        // was told.
        delegatesManager.onBindViewHolder(currentList, position, holder, null)
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        delegatesManager.onBindViewHolder(currentList, position, holder, payloads)
    }

    /**
     * The view type returned here is handed back to delegatesManager in onCreateViewHolder, so the
     * manager must map both the same way.
     */
    final override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(currentList, position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)
}
