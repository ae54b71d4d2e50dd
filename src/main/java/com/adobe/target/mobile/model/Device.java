package com.adobe.target.mobile.model;

import androidx.annotation.Keep;

/**
 * The {@code Device} class represents device-like objects
 *
 */
@Keep
public class Device {
    /**
     * Fields are set only by the private constructor from a Builder, and there are no setters, so
     * a Device does not change once built.
     */
    private float density;

    private String deviceName;
    private String deviceId;
    private String modelNumber;
    private String brandName;
    private String vendorName;
    private String platform;
    private int emulatorConfidence;
    private String osVersionName;
    private String osVersionNumber;
    private int apiLevel;

    /**
     * Builder for creating a Device
     */
    public static class Builder {
        /**
         * Mirrors every Device field. Optional values that are not set keep Java defaults: strings
         * stay null, ints 0 and density 0.0f.
         */
        private String deviceName;
        private String deviceId;
        private String modelNumber;
        private String brandName;
        private String vendorName;
        private String platform;
        private int emulatorConfidence;
        private String osVersionName;
        private String osVersionNumber;
        private int apiLevel;
        private float density;

        /**
         * Name, ID and model number are the only required values, but they may still be null
         * because nothing checks them.
         */
        public Builder(final String deviceName, final String deviceId, final String modelNumber) {
            this.deviceName = deviceName;
            this.deviceId = deviceId;
            this.modelNumber = modelNumber;
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        public Builder setBrandName(final String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setVendorName(final String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        public Builder setDensity(final float density) {
            this.density = density;
            return this;
        }

        public Builder setPlatform(final String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setOsVersionName(final String osVersionName) {
            this.osVersionName = osVersionName;
            return this;
        }

        public Builder setOsVersionNumber(final String osVersionNumber) {
            this.osVersionNumber = osVersionNumber;
            return this;
        }

        public Builder setApiLevel(final int apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder setEmulatorConfidence(final int emulatorConfidence) {
            this.emulatorConfidence = emulatorConfidence;
            return this;
        }

        /**
         * Each call makes a new Device from the builder's current values. One builder can produce
         * several devices, and later setter calls do not affect devices already built.
         */
        public Device build() {
            return new Device(this);
        }
    }

    /**
     * Getter for API level.
     *
     * @return the API level of the device as an int
     */
    public int getApiLevel() {
        return apiLevel;
    }

    /**
     * Getter for brand name. Returns {@code null} if not set.
     *
     * @return the brand name of the device
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Getter for density
     *
     * @return the density of the device
     */
    public float getDensity() {
        return density;
    }

    /**
     * Getter for device ID.  Returns {@code null} if not set.
     *
     * @return the ID of the device
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Getter for device name. Returns {@code null} if not set.
     *
     * @return the name of the device
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Getter for emulator confidence.
     *
     * @return the emulator confidence of the device
     */
    public int getEmulatorConfidence() {
        return emulatorConfidence;
    }

    /**
     * Getter for model number. Returns {@code null} if not set.
     *
     * @return the model number of the device
     */
    public String getModelNumber() {
        return modelNumber;
    }

    /**
     * Getter for os version name. Returns {@code null} if not set.
     *
     * @return the OS version name of the device
     */
    public String getOsVersionName() {
        return osVersionName;
    }

    /**
     * Getter for os version number. Returns {@code null} if not set.
     *
     * @return the OS version number of the device
     */
    public String getOsVersionNumber() {
        return osVersionNumber;
    }

    /**
     * Getter for platform. Returns {@code null} if not set.
     *
     * @return the platform of the device
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Getter for vendor name. Returns {@code null} if not set.
     *
     * @return the vendor name of the device
     */
    public String getVendorName() {
        return vendorName;
    }

    /**
     * Constructs this {@code Device} object from the properties contained in the {@code Builder}
     *
     * @param builder a reference to the {@link Builder}
     */
    private Device(Builder builder) {
        // Copies the values rather than keeping the builder, so the Device is independent of the
        // builder afterwards.
        this.deviceName = builder.deviceName;
        this.deviceId = builder.deviceId;
        this.modelNumber = builder.modelNumber;
        this.vendorName = builder.vendorName;
        this.brandName = builder.brandName;
        this.osVersionName = builder.osVersionName;
        this.osVersionNumber = builder.osVersionNumber;
        this.platform = builder.platform;
        this.apiLevel = builder.apiLevel;
        this.emulatorConfidence = builder.emulatorConfidence;
        this.density = builder.density;
    }

    @Override
    public String toString() {
        // A null prints as the text null inside quotes, e.g. deviceId='null', which looks the same
        // as that literal string.
        return "Device{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", osVersionName='" + osVersionName + '\'' +
                ", osVersionNumber='" + osVersionNumber + '\'' +
                ", platform='" + platform + '\'' +
                ", apiLevel=" + apiLevel +
                ", emulatorConfidence=" + emulatorConfidence +
                ", density=" + density +
                '}';
    }
}
