/*
 * Wraps a response holding a sign, a message, a timestamp, a success state and a list of
 * DataEntity file records. Each record holds IDs, a version code, a file name, a URL, an MD5
 * string and a deletion marker. Both classes implement Serializable, so an instance can be written
 * out with Java serialization, provided the list object it holds can be serialized too.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;
import java.util.List;

public class FileBean implements Serializable{

    private String sign;
    private String message;
    private String timestamp;
    /**
     * Primitive, so it reads false until set; isState is its getter.
     */
    private boolean state;
    /**
     * Serializing this field needs every element to be Serializable, and DataEntity implements the
     * interface to meet that.
     */
    private List<DataEntity> data;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable{

        private int idAppFileManager;
        private int idAppVersion;
        private int versionCode;
        private String fileName;
        private String fileURL;
        /**
         * Kept as a plain string; nothing in this class computes it or checks it against a file.
         */
        private String md5;
        /**
         * An int rather than a boolean, so it reads 0 when the source leaves it unset.
         */
        private int isDel;

        public void setIdAppFileManager(int idAppFileManager) {
            this.idAppFileManager = idAppFileManager;
        }

        public void setIdAppVersion(int idAppVersion) {
            this.idAppVersion = idAppVersion;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileURL(String fileURL) {
            this.fileURL = fileURL;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getIdAppFileManager() {
            return idAppFileManager;
        }

        public int getIdAppVersion() {
            return idAppVersion;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileURL() {
            return fileURL;
        }

        public String getMd5() {
            return md5;
        }

        public int getIsDel() {
            return isDel;
        }
    }
}
