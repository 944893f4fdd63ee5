/*
 * Walks a fixed source directory recursively and drops blank lines and comment lines from every
 * non-empty file. All kept lines go into one text file. main resets the output file. loopRead
 * recurses through directories and appends each file's text, produced by readFileToString, to one
 * shared StringBuffer. write then puts the whole buffer into the output in a single call and
 * closes the writer, so nothing reaches disk until the full walk is done.
 */
package com.velvolix.autodraw.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;

/**
 * 读取目标目录下所有源文件，去掉空行与注释后合并写入输出文件
 */

public class PickProgress {

    private static final String OUT_PUT_PATH = "E:\\ym.txt";
    /** Code, string and char literals up to the first "//" of a line, which starts a comment. */
    private static final String COMMENT_AT_END =
            "^((?:[^\"'/]|\"(?:[^\"\\\\]|\\\\.)*\"|'(?:[^'\\\\]|\\\\.)*'|/(?!/))*)//.*$";
    private static final String PROGRESS_PATH = "E:\\allpower\\create_progress\\AutoDraw_huawei\\app\\src\\main\\java\\com\\qichen\\autodraw\\view\\";

    public static void main(String[] args) throws Exception {
        // 打开 目标目录所有的文件

        File fileDir = new File(PROGRESS_PATH);
        File resultFile = new File(OUT_PUT_PATH);
        // The old result is deleted and recreated so each run starts from an empty file.
        if (resultFile.exists()) {
            resultFile.delete();
        }
        resultFile.createNewFile();

        // The writer is closed only inside write, so it stays open for the whole directory walk.
        BufferedWriter writer = new BufferedWriter(new FileWriter(resultFile));


        // 目标文件写入

        // 循环读取文件 写入

        StringBuffer stringBuffer = new StringBuffer(); // 注意是线程安全的
        loopRead(fileDir, stringBuffer);

        // 结果写入
        write(stringBuffer.toString(), writer);
    }

    /**
     * 将readString 写入到 文件
     */
    private static void write(String readString, Writer writer) {
        try {
            // Errors are printed and swallowed; the finally block closes the writer either way.
            writer.write(readString);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 循环读取
     */
    private static void loopRead(File fileDir, StringBuffer stringBuffer) {


        // 如果是文件 读取文件
        if (fileDir.isFile()) {
            // A starting path that is itself a file is read directly. Zero-length files are
            // skipped both here and in the directory loop.
            if (fileDir.length() != 0) {
                stringBuffer.append(readFileToString(fileDir));
            }

        } else { // 循环遍历文件
            // listFiles returns null when the path is not a readable directory, and then nothing
            // is appended. Its order is not defined, so file order in the output can vary between
            // runs.
            File[] files = fileDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) { // 如果目录 继续循环
                        loopRead(file, stringBuffer);
                    } else {
                        if (file.length() != 0) {
                            stringBuffer.append(readFileToString(file));
                        }
                    }
                }
            }
        }

        // Printed once per loopRead call: once for the starting path and again for each nested
        // directory.
        System.out.print("--------转换完成-----------dir:" + fileDir);
    }

    /**
     * 逐行读取文件，跳过空行与注释行，并去掉行尾的 // 注释
     */
    private static String readFileToString(File file) {
        StringBuilder stringBuilder = new StringBuilder();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString;
            // Each kept line is appended with a single "\n", so the original line endings are not
            // preserved.
            while ((tempString = reader.readLine()) != null) {
                String trimmed = tempString.trim();

                if (trimmed.length() == 0
                        || trimmed.startsWith("/")
                        || trimmed.startsWith("*")) {
                    continue;
                }
                // 考虑注释 包含字符串 //
                if (trimmed.contains("//")) {
                    // Only the text before the first "//" outside a string or char literal is
                    // kept, already trimmed. For example " int a = 1; // x" becomes "int a = 1; ",
                    // while "http://" in a string stays. Lines without a comment keep their
                    // original indentation.
                    if (trimmed.matches(COMMENT_AT_END)) {
                        tempString = trimmed.replaceFirst(COMMENT_AT_END, "$1");
                    }
                }

                stringBuilder.append(tempString);
                stringBuilder.append("\n");
            }
        } catch (Exception e) {
            // On a read error the lines read so far are still returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return stringBuilder.toString();

    }
}
