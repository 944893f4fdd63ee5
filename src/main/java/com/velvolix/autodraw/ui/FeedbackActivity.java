/*
 * A feedback form. send trims the text, refuses empty input, writes the text to a new file in
 * internal storage and passes that file's path to QiniuUtil.uploadFile. It then thanks the user
 * and closes the screen.
 */
package com.velvolix.autodraw.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.QiniuUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Feedback: the text is written to a file in the app's storage and uploaded through QiniuUtil.
 */
public class FeedbackActivity extends BaseActivity {

    EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        findViewById(R.id.top_return).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.str_feedback);
        input = findViewById(R.id.text_edit);
    }

    // The send button's android:onClick.
    public void send(View view) {
        // Trimming first means text made only of whitespace counts as empty and is refused.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.string_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // The timestamp gives each send its own file, so earlier feedback files are not
        // overwritten.
        File file = new File(getFilesDir(), "feedback_" + System.currentTimeMillis() + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, nothing is uploaded, the screen stays open and the user sees no
            // message.
            return;
        }
        QiniuUtil.uploadFile(file.getAbsolutePath());
        // The thanks message and finish follow at once. No result of the upload is checked here.
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
