package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/** A list the copies read by index: a SnapshotStateList unless another list is given. */
open class ItemList(list: MutableList<Any?> = SnapshotStateList()) : MutableList<Any?> by list
