package com.yy.editinformation.model;

/**
 * The upload server's answer: code (1000 = ok), message, and the stored file's URL as data.
 */
public class FileUploadNetWordResult {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
