/*
 * Full-screen dialog whose only content is the progress layout. The layout is set in onCreate,
 * which the platform runs the first time the dialog is shown.
 */
package com.telvenor.android.presentation.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.telvenor.myeoapp.R

class ProgressDialog(context: Context) :
    Dialog(context, R.style.full_screen_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_progress)
    }
}
