// Stand-in for the SAP BusinessObjects SDK: the properties below a path ("" for all), read from values by property id; a colour palette property's value is the palette of that name.
package com.businessobjects.rebean.common.model.props;

import com.businessobjects.rebean.wi.model.reportspec.visualization.ColorPaletteImpl;
import java.util.List;
import java.util.Map;

public record PropertyBagImpl(String path, Map<String, String> values) implements IPropertyBag {
    /** The properties right below the path. */
    public List<PropertyDef> getPropertyDefs() {
        return values.keySet().stream().filter(id -> id.startsWith(path) && id.indexOf('/', path.length()) < 0).map(PropertyDef::new).toList();
    }

    /** The property of that id, or null if there is none. */
    public IProperty getPropertyByDef(PropertyDef def) {
        String id = def.getID(), value = values.get(id);
        return value == null ? null : new PropertyImpl(id, id.endsWith("color-palette") ? new ColorPaletteImpl(value) : value, new PropertyBagImpl(id + "/", values));
    }
}
