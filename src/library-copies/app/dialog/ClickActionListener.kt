// Moved from app/dialog/ClickActionListener.kt onClick(view), when (kind): kinds 10, 11, 12 and else, Material's own click
// handlers (the text field's clear-text, dropdown and password-toggle end icons, and the date picker's), library internals that
// the app reaches through the library. Their imports:
import android.text.method.PasswordTransformationMethod
import app.support.VisibilityToggle
import app.support.SearchBox
import app.support.FilterView
            /**
             * Kind 10 clears the search box's input text.
             */
            10 -> {

                val fragment = target as SearchBox

                val e = fragment.input
                // A missing input field makes clear a no-op. onClear is called only after the text
                // is actually cleared.
                if (e == null) {
                } else {
                    e.text?.clear()
                    fragment.onClear()
                }

            }

            /**
             * Kind 11 only refreshes the filter view.
             */
            11 -> (target as FilterView).refresh()

            12 -> {

                val fragment = target as VisibilityToggle

                var tv = fragment.field
                if (tv != null) {
                    // The cursor position is saved because swapping the transformation method
                    // moves it. It is restored only when a selection existed, meaning it is not
                    // negative.
                    val selection = tv.selectionEnd

                    // field is re-read through safe calls; if it became null, the toggle and
                    // selection restore are skipped, but refresh still runs.
                    if (fragment.field?.transformationMethod is PasswordTransformationMethod) {
                        // A null method shows the text as typed; getInstance returns one shared
                        // instance, so toggling allocates nothing.
                        fragment.field?.transformationMethod = null
                    } else {
                        fragment.field?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }

                    // refresh runs after the mode switch so whatever it shows reflects the new
                    // visibility state.
                    if (selection >= 0) fragment.field?.setSelection(selection)
                    fragment.refresh()
                }

            }

            else -> (target as com.google.android.material.datepicker.l_2).e0()
