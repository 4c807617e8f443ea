/*
 * Both readers share readText and return an empty string on any IOException, so callers cannot
 * tell a missing or unreadable file from an empty one.
 */
package com.shared.file.helper;

import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the profile's data files as text: the downloaded location data and the shipped assets.
 */
public class FileReadUtil {

    public static String readLocationData(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    public static String readIndustryData(String assetName) {
        // Opens the asset through the application singleton's AssetManager, so BaseApplication has
        // to be created first.
        try (InputStream in = BaseApplication.getInstance().getAssets().open(assetName)) {
            return readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once after all reads keeps UTF-8 characters whole even when their bytes
        // straddle two 8192-byte chunks.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
