package recycler.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * [ListAdapterDelegate] should be implemented by the different functionalities client wants to
 * provide to the [DelegatingListAdapter].
 */
public abstract class ListAdapterDelegate : AdapterDelegate<MutableList<Any>>() {

    /**
     * Only the parent is passed; the view type is not.
     */
    abstract override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Indicates if 'this' delegate is for [item] list ViewType at [position] position.
     *
     * It should return true when item is for 'this' ViewType, false otherwise.
     */
    final override fun isForViewType(item: MutableList<Any>, position: Int): Boolean =
        isForViewType(item[position], item, position)

    /**
     * Indicates if 'this' delegate is for [item] ViewType in [items] list at [position] position.
     *
     * It should return true when [item] is for 'this' ViewType, false otherwise.
     */
    abstract fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean

    /**
     * Position indexes into the list, so it must lie within its bounds or item[position] throws
     * IndexOutOfBoundsException.
     */
    final override fun onBindViewHolder(
        item: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Subclasses get only the element at position: for position 2 in [a, b, c] they receive c.
        onBindViewHolder(item[position], holder, payloads)
    }

    /**
     * The same as the list-based onBindViewHolder but simplifies it by not passing the entire list of items
     * and its position.
     *
     * Instead pass directly item at that position.
     */
    abstract fun onBindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    )
}
