/*
 * Report documents of the backend replacement: the situation report (a PDF written here by hand,
 * one Helvetica text page after another) and the snapshot report (an HTML page), both built from
 * what the server holds for the user: profile, appointment, latest synced measures and medical
 * history.
 */
package com.zalronor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {
    /** Lines starting with this mark are section titles. */
    private static final String TITLE = "# ";
    private static final int MEASURES_PER_TYPE = 5;
    private static final int LINES_PER_PAGE = 52;
    private static final int CHARS_PER_LINE = 95;

    private static final Map<String, String> TYPE_LABELS = new LinkedHashMap<>();
    private static final Map<String, String> APPOINTMENT_LABELS = new LinkedHashMap<>();

    static {
        TYPE_LABELS.put("W", "Poids");
        TYPE_LABELS.put("BLOOD_PRESSURE", "Tension artérielle");
        TYPE_LABELS.put("TEMPERATURE", "Température");
        TYPE_LABELS.put("A", "Activité (pas)");
        TYPE_LABELS.put("SLEEP", "Sommeil");
        TYPE_LABELS.put("S", "Stress");
        TYPE_LABELS.put("PAIN", "Douleur");
        TYPE_LABELS.put("BIOLOGY", "Biologie");
        TYPE_LABELS.put("MEDICATION", "Traitements");
        TYPE_LABELS.put("SYMPTOM_SET", "Symptômes");
        APPOINTMENT_LABELS.put("appointmentDate", "Date");
        APPOINTMENT_LABELS.put("appointmentEndDate", "Fin");
        APPOINTMENT_LABELS.put("appointmentWho", "Avec");
        APPOINTMENT_LABELS.put("appointmentType", "Type (SNOMED)");
        APPOINTMENT_LABELS.put("appointmentDiagnosis", "Diagnostic");
    }

    private Reports() {
    }

    /**
     * Text of the situation report; the offset (minutes east of UTC, as the app sends it) sets the
     * zone of the generation time.
     */
    static List<String> situation(Account account, JsonObject appointment, boolean withMedicalHistory,
                                  long timezoneOffsetMinutes) {
        List<String> lines = new ArrayList<>();
        lines.add(TITLE + "Rapport de situation");
        patient(account, lines);
        ZoneOffset zone = ZoneOffset.ofTotalSeconds((int) Math.max(-18 * 3600, Math.min(18 * 3600, timezoneOffsetMinutes * 60)));
        lines.add("Généré le : " + DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").format(Instant.now().atOffset(zone)));
        lines.add(TITLE + "Rendez-vous");
        JsonObject data = appointment.getAsJsonObject("data");
        for (Map.Entry<String, String> label : APPOINTMENT_LABELS.entrySet()) {
            JsonElement value = data == null ? null : data.get(label.getKey());
            if (value != null && value.isJsonPrimitive()) {
                lines.add(label.getValue() + " : " + value.getAsString());
            }
        }
        measures(account, lines);
        if (withMedicalHistory) {
            medicalHistory(account, lines);
        }
        return lines;
    }

    /** Text of the snapshot report shown in the app's web view. */
    static List<String> snapshot(Account account) {
        List<String> lines = new ArrayList<>();
        lines.add(TITLE + "Synthèse patient");
        patient(account, lines);
        measures(account, lines);
        medicalHistory(account, lines);
        return lines;
    }

    private static void patient(Account account, List<String> lines) {
        lines.add("Patient : " + text(account.profile.get("name"), "-") + " (" + account.email + ")");
        lines.add("Date de naissance : " + text(account.profile.get("birthday"), "-"));
    }

    private static void measures(Account account, List<String> lines) {
        lines.add(TITLE + "Dernières mesures");
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject item : account.currentItems()) {
            String type = item.get("type").getAsString();
            if (TYPE_LABELS.containsKey(type)) {
                byType.computeIfAbsent(type, t -> new ArrayList<>()).add(item);
            }
        }
        if (byType.isEmpty()) {
            lines.add("Aucune mesure enregistrée.");
        }
        for (Map.Entry<String, List<JsonObject>> type : byType.entrySet()) {
            List<JsonObject> items = type.getValue();
            // "yyyy-MM-dd HH:mm:ss.SSS" strings sort in time order.
            items.sort((a, b) -> text(b.get("eventDateTime"), "").compareTo(text(a.get("eventDateTime"), "")));
            lines.add(TYPE_LABELS.get(type.getKey()) + " :");
            for (JsonObject item : items.subList(0, Math.min(MEASURES_PER_TYPE, items.size()))) {
                lines.add("   " + text(item.get("eventDateTime"), "") + "   " + fields(item.getAsJsonObject("data")));
            }
        }
    }

    private static void medicalHistory(Account account, List<String> lines) {
        lines.add(TITLE + "Antécédents médicaux");
        if (account.medicalHistory.size() == 0) {
            lines.add("Aucun antécédent renseigné.");
        }
        for (JsonElement entry : account.medicalHistory) {
            lines.add("- " + (entry.isJsonObject() ? fields(entry.getAsJsonObject()) : entry.toString()));
        }
    }

    /** "key: value" for the plain values of an object, the way a person would read them. */
    private static String fields(JsonObject object) {
        StringBuilder builder = new StringBuilder();
        if (object != null) {
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    builder.append(builder.length() == 0 ? "" : ", ")
                            .append(field.getKey()).append(": ").append(field.getValue().getAsString());
                }
            }
        }
        return builder.toString();
    }

    private static String text(JsonElement element, String fallback) {
        return element == null || !element.isJsonPrimitive() ? fallback : element.getAsString();
    }

    static String html(List<String> lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Synthèse</title></head><body>\n");
        for (String line : lines) {
            boolean title = line.startsWith(TITLE);
            String content = escapeHtml(title ? line.substring(TITLE.length()) : line);
            html.append(title ? "<h2>" + content + "</h2>" : "<p>" + content + "</p>").append('\n');
        }
        return html.append("</body></html>\n").toString();
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A4 pages of text; titles in bold. Text is written in WinAnsi, the fonts' own encoding. */
    static byte[] pdf(List<String> lines) {
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) {
            String rest = line;
            while (rest.length() > CHARS_PER_LINE) {
                wrapped.add(rest.substring(0, CHARS_PER_LINE));
                rest = "   " + rest.substring(CHARS_PER_LINE);
            }
            wrapped.add(rest);
        }
        List<String> pages = new ArrayList<>();
        for (int start = 0; start < wrapped.size(); start += LINES_PER_PAGE) {
            StringBuilder stream = new StringBuilder("BT\n/F1 10 Tf\n14 TL\n50 800 Td\n");
            for (String line : wrapped.subList(start, Math.min(wrapped.size(), start + LINES_PER_PAGE))) {
                boolean title = line.startsWith(TITLE);
                String content = title ? line.substring(TITLE.length()) : line;
                stream.append(title ? "/F2 12 Tf " : "/F1 10 Tf ").append('(').append(escapePdf(content)).append(") '\n");
            }
            pages.add(stream.append("ET\n").toString());
        }

        // Objects 1-4 are fixed; each page then takes two: the page and its content stream.
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(5 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "
                    + (6 + 2 * i) + " 0 R >>");
            byte[] content = pages.get(i).getBytes(winAnsi());
            objects.add("<< /Length " + content.length + " >>\nstream\n" + pages.get(i) + "endstream");
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static String escapePdf(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static Charset winAnsi() {
        return Charset.forName("windows-1252");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Characters outside WinAnsi become "?", which keeps every byte count right.
        byte[] bytes = text.getBytes(winAnsi());
        out.write(bytes, 0, bytes.length);
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
