/*
 * Serializes SnomedItem and its DiseaseItem subtype in one object shape, told apart only by which
 * members are present. Writing builds a JsonObject holding snomed, plus the four disease fields
 * for a DiseaseItem, and hands it to a shared JsonObject adapter. Reading parses a JsonObject with
 * that adapter, converts a legacy snomed value and chooses the class.
 */
package com.zalronor.android.tools.json;

import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.MhRef;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.io.IOException;

public class SnomedItemAdapter extends TypeAdapter<SnomedItem> {

    /**
     * This adapter is fetched once from the Gson that ZalronorNetUtils builds and is reused for
     * every read and write.
     */
    private static final TypeAdapter<JsonObject> DEFAULT_ADAPTER = ZalronorNetUtils.getZalronorGson().getAdapter(JsonObject.class);

    @Override
    public void write(JsonWriter out, SnomedItem value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("snomed", value.getSnomed());
            if (value instanceof DiseaseItem) {
                DiseaseItem diseaseItem = (DiseaseItem) value;
                // A null field is stored as JsonNull, which optString reads back as null.
                jsonObject.addProperty("timing", diseaseItem.getTiming());
                jsonObject.addProperty("treatment", diseaseItem.getTreatment());
                jsonObject.addProperty("quantityRange", diseaseItem.getQuantityRange());
                jsonObject.addProperty("specification", diseaseItem.getSpecification());
            }
            DEFAULT_ADAPTER.write(out, jsonObject);
        }
    }

    @Override
    public SnomedItem read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        JsonObject jsonObject = DEFAULT_ADAPTER.read(in);
        String snomed = JsonUtils.optString(jsonObject, "snomed");
        if (snomed != null) {
            snomed = MhRef.convertLegacyRelativeSnomed(snomed);
        }
        String timing = JsonUtils.optString(jsonObject, "timing");
        String treatment = JsonUtils.optString(jsonObject, "treatment");
        String quantityRange = JsonUtils.optString(jsonObject, "quantityRange");
        String specification = JsonUtils.optString(jsonObject, "specification");
        // A DiseaseItem whose four fields are all null reads back as a plain SnomedItem, because
        // at least one non-null field is needed to choose DiseaseItem.
        if ((timing != null) || (treatment != null) || (quantityRange != null) || (specification != null)) {
            return new DiseaseItem(snomed, timing, treatment, quantityRange, specification);
        }
        return new SnomedItem(snomed);
    }
}
