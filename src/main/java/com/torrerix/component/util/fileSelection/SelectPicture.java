package com.torrerix.component.util.fileSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

/** Picks one picture from the gallery; launched with no input (null). */
public class SelectPicture extends ActivityResultContract<Unit, SelectPicture.Result> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Unit input) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @NonNull
    @Override
    public Result parseResult(int resultCode, @Nullable Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        return new Result(resultCode == Activity.RESULT_OK && uri != null, uri);
    }

    /** Whether a picture was picked, and which. */
    public static final class Result {
        private final boolean success;
        @Nullable
        private final Uri uri;

        public Result(boolean success, @Nullable Uri uri) {
            this.success = success;
            this.uri = uri;
        }

        public boolean isSuccess() {
            return success;
        }

        @Nullable
        public Uri getUri() {
            return uri;
        }
    }
}
