/*
 * Holds the four address parts that LoadAddress picks out and joins them into one display line.
 * Fields start as empty strings, so an unset part counts as absent.
 */
package net.velralor.app.googlemap;

public class LocationAddress {
    String areaName = "";
    String streetName = "";
    String blockName = "";
    String buildingNumber = "";

    /**
     * Appends the parts in the fixed order building, street, block, area, adding a comma and space
     * only after something is already present, and skips null or empty parts. For example, an
     * empty building, street Main Road, an empty block and area Old Town give Main Road, Old Town.
     * All four empty give an empty string.
     */
    public String getFullAddress() {
        String fullAddress = "";
        if (buildingNumber != null && buildingNumber.length() > 0) {
            fullAddress = buildingNumber;
        }

        if (streetName != null && streetName.length() > 0) {
            if (fullAddress.length() > 0) {
                fullAddress += ", " + streetName;
            } else {
                fullAddress = streetName;
            }
        }
        if (blockName != null && blockName.length() > 0) {
            if (fullAddress.length() > 0) {
                fullAddress += ", " + blockName;
            } else {
                fullAddress = blockName;
            }
        }
        if (areaName != null && areaName.length() > 0) {
            if (fullAddress.length() > 0) {
                fullAddress += ", " + areaName;
            } else {
                fullAddress = areaName;
            }
        }
        return fullAddress;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
}
