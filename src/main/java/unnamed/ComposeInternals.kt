package unnamed

/** Constants of compose ui the copies read. */
object ComposeInternals {
    /** PointerIcon.Default. */
    @JvmField val defaultPointerIcon = HoverIcon(android.view.PointerIcon.TYPE_DEFAULT)
}
