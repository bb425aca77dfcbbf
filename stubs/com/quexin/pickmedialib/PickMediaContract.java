package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickmedialib's contract (not served by the registries): asks the system picker for
 * several items of the parameter's kind and returns the picked URIs, at most max of them.
 */
public class PickMediaContract extends ActivityResultContract<PickMediaParameter, PickMediaResult> {

    private int max;

    @Override
    public Intent createIntent(Context context, PickMediaParameter parameter) {
        max = parameter.max;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(parameter.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    picked.add(new MediaModel(String.valueOf(clipData.getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                picked.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new PickMediaResult(picked.subList(0, Math.min(max, picked.size())));
    }
}
