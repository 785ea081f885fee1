/*
 * Holds the data types and key tables that the copied autofill structure reads. A config wraps a
 * map of three parallel arrays, and the property and action keys point at their Compose semantics
 * counterparts. Roles map to View class names. FillableData is the one key built here instead of
 * taken from SemanticsProperties.
 */
package unnamed

import android.text.InputType
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/*
 * Small types for the copied autofill structure (AppUtils.populateAutofillStructure): the
 * semantics configuration's map is read as a ScatterMap's arrays, and the content and role types
 * as the values inside them.
 */

/** The ScatterMap of a semantics configuration: keys and values 8 to a metadata word. */
class PropsMap {
    /**
     * Keys and values are read by the same slot index; all three arrays start empty, so a new map
     * holds nothing.
     */
    @JvmField var keys: Array<Any?> = arrayOfNulls(0)
    @JvmField var values: Array<Any?> = arrayOfNulls(0)
    @JvmField var metadata: LongArray = LongArray(0)

    /**
     * This replaces this map's contents rather than adding to them. Each array is copied, so a
     * later write to a slot in one map does not change the other.
     */
    fun putAll(other: PropsMap) {
        keys = other.keys.copyOf()
        values = other.values.copyOf()
        metadata = other.metadata.copyOf()
    }
}

/** SemanticsConfiguration. */
class SemanticsConfig {
    @JvmField val props = PropsMap()
    /**
     * Both flags start false and are not touched by mergeFrom.
     */
    @JvmField var mergesDescendants = false
    @JvmField var clearsSemantics = false

    /**
     * This only takes over the other config's props, wholly replacing its own.
     */
    fun mergeFrom(other: SemanticsConfig) = props.putAll(other.props)
}

object SemanticsProps {
    @JvmField val contentDataType: SemanticsPropertyKey<*> = SemanticsProperties.ContentDataType
    @JvmField val contentDescription: SemanticsPropertyKey<*> = SemanticsProperties.ContentDescription
    @JvmField val contentType: SemanticsPropertyKey<*> = SemanticsProperties.ContentType
    /**
     * This is a key built here, named FillableData and typed FillableValue.
     */
    @JvmField val fillableData: SemanticsPropertyKey<*> = SemanticsPropertyKey<FillableValue>("FillableData")
    @JvmField val editableText: SemanticsPropertyKey<*> = SemanticsProperties.EditableText
    @JvmField val focused: SemanticsPropertyKey<*> = SemanticsProperties.Focused
    @JvmField val maxTextLength: SemanticsPropertyKey<*> = SemanticsProperties.MaxTextLength
    @JvmField val password: SemanticsPropertyKey<*> = SemanticsProperties.Password
    @JvmField val sensitiveData: SemanticsPropertyKey<*> = SemanticsProperties.IsSensitiveData
    @JvmField val role: SemanticsPropertyKey<*> = SemanticsProperties.Role
    @JvmField val selected: SemanticsPropertyKey<*> = SemanticsProperties.Selected
    @JvmField val toggleableState: SemanticsPropertyKey<*> = SemanticsProperties.ToggleableState
    @JvmField val disabled: SemanticsPropertyKey<*> = SemanticsProperties.Disabled
    @JvmField val text: SemanticsPropertyKey<*> = SemanticsProperties.Text
}

object SemanticsActs {
    @JvmField val onClick: SemanticsPropertyKey<*> = SemanticsActions.OnClick
    @JvmField val onLongClick: SemanticsPropertyKey<*> = SemanticsActions.OnLongClick
    @JvmField val requestFocus: SemanticsPropertyKey<*> = SemanticsActions.RequestFocus
    @JvmField val setText: SemanticsPropertyKey<*> = SemanticsActions.SetText
}

/** ContentDataType: a View AUTOFILL_TYPE. */
class AutofillDataType(@JvmField val value: Int)

/** FillableData: the value to autofill. */
class FillableValue(@JvmField val autofillValue: AutofillValue)

/** ContentType: its autofill hints. */
class ContentTypeValue(@JvmField val hints: Set<String>)

object ContentTypes {
    /**
     * Carries the single hint AUTOFILL_HINT_PASSWORD.
     */
    @JvmField val password = ContentTypeValue(setOf(View.AUTOFILL_HINT_PASSWORD))
}

/** Role, by its value. */
class RoleValue(@JvmField val value: Int)

object RoleHelpers {
    /** toLegacyClassName: the View class a role stands for. */
    @JvmStatic
    fun toClassName(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }
}

/** The autofill manager's structures by semantics id. */
class AutofillRegistry {
    @JvmField val entries = HashMap<Int, StructureHolder>()
}

class StructureHolder(@JvmField val structure: ViewStructure)

object StructureHelpers {
    /**
     * Combines the text class with the password variation into one input type.
     */
    @JvmStatic
    fun setPasswordInputType(structure: ViewStructure) =
        structure.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
}
