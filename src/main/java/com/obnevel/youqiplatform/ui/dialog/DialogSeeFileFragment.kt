/*
 * Shows a list of DrawImageEntity items in a dialog: setFileList stores the list, and
 * onViewCreated later hands it to a FileListAdapter on the inflated RecyclerView.
 */
package com.obnevel.youqiplatform.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevel.youqiplatform.R
import com.obnevel.youqiplatform.data.model.bean.DrawImageEntity
import com.obnevel.youqiplatform.ui.adapter.FileListAdapter

/**
 * Lists a repair order's attachments.
 */
class DialogSeeFileFragment : DialogFragment() {
    /**
     * Starts empty, so a dialog shown without setFileList lists nothing.
     */
    private var fileList = ArrayList<DrawImageEntity>()

    /** The attachments to list; none when null. */
    fun setFileList(list: ArrayList<DrawImageEntity>?) {
        fileList = list ?: ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_see_file, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.file_list).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the list object held at view creation, so setFileList must run
            // before then; a later call only replaces the field, which this adapter never sees.
            adapter = FileListAdapter(fileList)
        }
    }
}
