/*
 * Serves two roles: Simple XML fills it from a menu reply, and Room stores it in the menu_response
 * table. The annotated private fields are read directly by the XML side, while the setters give
 * Room a way to populate a loaded row.
 */
package com.sylatix.labs.qkr.api.response;

import android.arch.persistence.room.Entity;

import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.ProductGroup;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Rows are keyed by id and version together, so the same menu Id at two Version values gives two
 * rows. Both keys come from optional attributes, so either may be null straight after parsing.
 */
@Entity(tableName = "menu_response", primaryKeys = {"id", "version"})
@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetMenuResponse extends OrbiscomResponse {

    @Attribute(name = "Id", required = false)
    private String id;

    @Path("ProductDatas")
    @ElementList(entry = "ProductData", inline = true, required = false)
    private List<ProductData> productDataList;

    @Element(name = "ProductGroup", required = false)
    private ProductGroup productGroup;

    @Attribute(name = "Version", required = false)
    private String version;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final List<ProductData> getProductDataList() {
        return this.productDataList;
    }

    public final void setProductDataList(List<ProductData> productDataList) {
        this.productDataList = productDataList;
    }

    public final ProductGroup getProductGroup() {
        return this.productGroup;
    }

    public final void setProductGroup(ProductGroup productGroup) {
        this.productGroup = productGroup;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
