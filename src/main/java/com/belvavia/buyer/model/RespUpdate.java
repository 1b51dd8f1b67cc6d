/*
 * Carries the parsed version file and turns its change-note lists into display text. Both getInfo
 * methods pass their list to joinLines, which puts a newline between entries and none after the
 * last. verCode is an int and defaults to 0 when the file leaves it out.
 */
package com.belvavia.buyer.model;

import java.util.List;

/**
 * The version file (CHECK_UPDATE, plain JSON without the reply envelope): the newest version code
 * and name, where its APK is, and the change notes of this and the previous version, one line per
 * entry.
 */
public class RespUpdate {

    private int verCode;
    private String verName;
    private String apkUrl;
    private List<String> updateContent;
    private List<String> preUpdateContent;

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public List<String> getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(List<String> updateContent) {
        this.updateContent = updateContent;
    }

    public List<String> getPreUpdateContent() {
        return preUpdateContent;
    }

    public void setPreUpdateContent(List<String> preUpdateContent) {
        this.preUpdateContent = preUpdateContent;
    }

    /**
     * The change notes of the newest version as text, one entry per line.
     */
    public String getInfoByUpdateContent() {
        return joinLines(updateContent);
    }

    /**
     * The change notes of the previous version as text, one entry per line.
     */
    public String getInfoByPreUpdateContent() {
        return joinLines(preUpdateContent);
    }

    /**
     * Null gives "".
     */
    private static String joinLines(List<String> lines) {
        // Example: the entries "Fix A" and "Add B" give "Fix A", a newline, then "Add B". An empty
        // list gives "" just as null does, and a null entry is appended as the text null.
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                // The separator goes before every entry except the first, so there is never a
                // trailing newline.
                if (i > 0) {
                    builder.append("\n");
                }
                builder.append(lines.get(i));
            }
        }
        return builder.toString();
    }
}
