// Stand-in for the SAP BusinessObjects SDK: a user's InfoStore, answering SELECT ... FROM CI_INFOOBJECTS WHERE SI_ID=<id> from the platform's repository.
package com.crystaldecisions.sdk.occa.infostore;

import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository.Item;
import com.businessobjects.standin.Repository.Kind;
import com.crystaldecisions.celib.properties.Property;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoStoreImpl implements IInfoStore {
    private static final Pattern QUERY = Pattern.compile("SELECT (.+) FROM CI_INFOOBJECTS WHERE SI_ID=(\\d+)");

    /** The user's favourites folder: its SI_KIND is FavoritesFolder, the items under it are SI_UNDER_FAVORITES. */
    private final int favorites;

    public InfoStoreImpl(int favorites) {
        this.favorites = favorites;
    }

    /**
     * Only a query of this one form is answered and any other text throws, unlike the SDK's
     * InfoStore, which takes the full CMS query language.
     */
    public IInfoObjects query(String query) {
        Matcher m = QUERY.matcher(query.trim());
        if (!m.matches()) {
            throw new CoreException("Unsupported query " + query);
        }
        InfoObjectsImpl objects = new InfoObjectsImpl();
        Item item;
        try {
            item = Platform.get().repository.get(Integer.parseInt(m.group(2)));
        } catch (CoreException e) {
            return objects;
        }
        int underFavorites = Platform.get().repository.folders(item).stream().anyMatch(f -> f.id == favorites) ? 1 : 0;
        String kind = item.id == favorites ? "FavoritesFolder" : item.kind == Kind.FOLDER ? "Folder" : item.kind.name();
        int parentId = item.parent == null ? 0 : item.parent.id;
        Map<String, Object> values = Map.of("SI_ID", item.id, "SI_KIND", kind, "SI_PARENT_FOLDER", parentId, "SI_UNDER_FAVORITES", underFavorites);
        Map<String, Property> properties = new HashMap<>();
        for (String name : m.group(1).split(",")) {
            if (values.containsKey(name.trim())) {
                properties.put(name.trim(), new Property(values.get(name.trim())));
            }
        }
        objects.add(new InfoObjectImpl(kind, parentId, properties));
        return objects;
    }
}
