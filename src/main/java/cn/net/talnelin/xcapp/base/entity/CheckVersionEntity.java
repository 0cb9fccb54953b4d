/*
 * Holds a boolean update flag together with an optional UpdateInfoDTO that describes one version
 * record. Every setter in both classes returns this, so a whole object can be built in one chain,
 * for example new CheckVersionEntity().setUpdate(true).setUpdateInfo(new
 * UpdateInfoDTO().setVersionCode(12).setVersionName("1.2")). No setter checks its argument, and
 * none of the getters parse or convert their values. Dates, users and URLs are kept as the raw
 * strings they were given.
 */
package cn.net.talnelin.xcapp.base.entity;

public class CheckVersionEntity {

    /**
     * Defaults to false, so an entity that is never set reports that no update applies.
     */
    private boolean update;
    /**
     * Stays null until set, so callers must null-check it even when update is true.
     */
    private UpdateInfoDTO updateInfo;

    public boolean isUpdate() {
        return update;
    }

    /**
     * Returns this rather than void so that it can be chained with setUpdateInfo.
     */
    public CheckVersionEntity setUpdate(boolean update) {
        this.update = update;
        return this;
    }

    public UpdateInfoDTO getUpdateInfo() {
        return updateInfo;
    }

    public CheckVersionEntity setUpdateInfo(UpdateInfoDTO updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /**
     * Static nested class, so it can be created on its own without an outer CheckVersionEntity and
     * then attached through setUpdateInfo.
     */
    public static class UpdateInfoDTO {

        private int id;
        private String platformCode;
        private String versionName;
        /**
         * A primitive int that defaults to 0 when it is never set, unlike the String fields, which
         * default to null.
         */
        private int versionCode;
        private String versionDescription;
        private String updateType;
        private String updateMode;
        private String resourceUrl;
        /**
         * Stored as an unparsed string; any date format check must happen in the caller.
         */
        private String validTime;
        private String createUser;
        private String updateUser;
        private String createTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        /**
         * Like every setter here, it overwrites the field without validation and returns the same
         * instance for chaining.
         */
        public UpdateInfoDTO setId(int id) {
            this.id = id;
            return this;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public UpdateInfoDTO setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
            return this;
        }

        public String getVersionName() {
            return versionName;
        }

        public UpdateInfoDTO setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public UpdateInfoDTO setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public String getVersionDescription() {
            return versionDescription;
        }

        public UpdateInfoDTO setVersionDescription(String versionDescription) {
            this.versionDescription = versionDescription;
            return this;
        }

        public String getUpdateType() {
            return updateType;
        }

        public UpdateInfoDTO setUpdateType(String updateType) {
            this.updateType = updateType;
            return this;

        }

        public String getUpdateMode() {
            return updateMode;
        }

        public UpdateInfoDTO setUpdateMode(String updateMode) {
            this.updateMode = updateMode;
            return this;

        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public UpdateInfoDTO setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
            return this;

        }

        public String getValidTime() {
            return validTime;
        }

        public UpdateInfoDTO setValidTime(String validTime) {
            this.validTime = validTime;
            return this;

        }

        public String getCreateUser() {
            return createUser;
        }

        public UpdateInfoDTO setCreateUser(String createUser) {
            this.createUser = createUser;
            return this;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public UpdateInfoDTO setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
            return this;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UpdateInfoDTO setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public UpdateInfoDTO setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }
    }
}
