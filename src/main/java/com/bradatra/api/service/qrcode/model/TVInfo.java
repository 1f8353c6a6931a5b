/*
 * Read-only model of the device-auth answer. getDevice returns null when the answer has no device,
 * so check it before reading vendor or model.
 */
package com.bradatra.api.service.qrcode.model;

/** What the device-auth service knows about the TV behind a pairing code. */
public class TVInfo {
    private Device device;

    public Device getDevice() {
        return device;
    }

    /** The TV itself: its maker and model name. */
    public static class Device {
        private String vendor;
        private String model;

        public String getVendor() {
            return vendor;
        }

        public String getModel() {
            return model;
        }
    }
}
