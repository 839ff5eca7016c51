/*
 * Builds, once when the class loads, a fixed three-section guide for total hip arthroplasty
 * readings: preoperative, postoperative and specific questions. Each item pairs a title string
 * resource with a content key from the constants below. A static initializer puts every item under
 * its section in a LinkedListMultimap, so both section order and item order follow insertion.
 * getReading hands that single map to callers, who iterate it to list sections and their items in
 * this order.
 */
package com.zalronor.android.healthmodule.surgery;

import com.google.common.collect.LinkedListMultimap;
import com.zalronor.android.R;

/**
 * Holds no instance state; everything lives in the static map, which the language guarantees is
 * fully populated before getReading can first return.
 */
public class TotalHipArthroplastyReadings {

    /**
     * Content keys, one per guide item; each is used exactly once, as the second argument of a
     * SurgeryGuideItem in the static block, and is never exposed directly.
     */
    private static final String PREOPERATIVE_VISIT                   = "imm/CT-52734007/preoperative_visit/v1/fr-FR";
    private static final String CONVENTIONNAL_ORTHOPEDIC_HOSPITALIZATION  = "imm/CT-52734007/conventional_orthopedic_hospitalization/v1/fr-FR";
    private static final String CUTANEOUS_PREPARATION                = "imm/CT-52734007/cutaneous_preparation/v1/fr-FR";
    private static final String CLOTHES_TO_TAKE                      = "imm/CT-52734007/clothes_to_take/v1/fr-FR";
    private static final String SURGERY_DAY_EXPECTATIONS             = "imm/CT-52734007/surgery_day_expectations/v1/fr-FR";
    private static final String POSTOPERATIVE                        = "imm/CT-52734007/postoperative/v1/fr-FR";
    private static final String RETURN_HOME_EXPECTATIONS             = "imm/CT-52734007/return_home_expectation/v1/fr-FR";
    private static final String CAN_PROSTHESIS_MOVE                  = "imm/CT-52734007/can_prosthesis_move/v1/fr-FR";
    private static final String MOVING_AFTER_SURGERY                 = "imm/CT-52734007/moving_after_surgery/v1/fr-FR";
    private static final String STANCE_TO_AVOID_AFTER_SURGERY        = "imm/CT-52734007/stance_to_avoid_after_surgery/v1/fr-FR";
    private static final String HOS_TO_WASH                          = "imm/CT-52734007/how_to_wash/v1/fr-FR";
    private static final String HOW_TO_DRESS                         = "imm/CT-52734007/how_to_dress/v1/fr-FR";
    private static final String DAILYLIFE_ADVICE                     = "imm/CT-52734007/dailylife_advices/v1/fr-FR";
    private static final String PROSTHESIS_INFECTION                 = "imm/CT-52734007/prosthesis_infection/v1/fr-FR";
    private static final String SURGERY_POST_VISIT                   = "imm/CT-52734007/surgery_post_visit/v1/fr-FR";
    private static final String SPECIAL_MONITORING                   = "imm/CT-52734007/special_monitoring/v1/fr-FR";
    private static final String PROSTHESIS_WHO_WHAT                  = "imm/CT-52734007/prosthesis_who_what/v1/fr-FR";
    private static final String CUSTOM_PROSTHESIS                    = "imm/CT-52734007/custom_prosthesis/v1/fr-FR";
    private static final String PROSTHESIS_STANDARDS                 = "imm/CT-52734007/prosthesis_standards/v1/fr-FR";
    private static final String PROSTHESIS_PRICE                     = "imm/CT-52734007/prosthesis_price/v1/fr-FR";
    private static final String PROSTHESIS_MTERIALS                  = "imm/CT-52734007/prosthesis_materials/v1/fr-FR";
    private static final String PROSTHESIS_DURATION                  = "imm/CT-52734007/prosthesis_duration/v1/fr-FR";
    private static final String PROSTHESIS_AND_SPORTS                = "imm/CT-52734007/prosthesis_and_sports/v1/fr-FR";

    /**
     * create(3) only presizes for three distinct keys and sets no limit. LinkedListMultimap keeps
     * every entry in insertion order and allows several values per key, so each section collects
     * all its items, and keySet lists sections in the order each was first put.
     */
    private static LinkedListMultimap<SurgeryGuideSection, SurgeryGuideItem> map = LinkedListMultimap.create(3);

    static {
        // Each section is built once and the same instance is reused for all of its puts, so its
        // items gather under one key regardless of how SurgeryGuideSection defines equality.
        SurgeryGuideSection preoperativeSection = new SurgeryGuideSection(R.string.surgery_guide_section_preoperative);
        SurgeryGuideSection postoperativeSection = new SurgeryGuideSection(R.string.surgery_guide_section_postoperative);
        SurgeryGuideSection specificQuestionSection = new SurgeryGuideSection(R.string.surgery_guide_section_specific_questions);

        // Preoperative
        map.put(preoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_preoperative_visit, PREOPERATIVE_VISIT));
        // Put order is display order: the preoperative visit item above comes first, then these
        // four, five items in all.
        map.put(preoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_conventional_orthopedic_hospitalization, CONVENTIONNAL_ORTHOPEDIC_HOSPITALIZATION));
        map.put(preoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_cutaneous_preparation, CUTANEOUS_PREPARATION));
        map.put(preoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_clothes_to_take, CLOTHES_TO_TAKE));
        map.put(preoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_surgery_day_expectations, SURGERY_DAY_EXPECTATIONS));

        // Postoperative
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_postoperative, POSTOPERATIVE));
        // Eleven postoperative items in total, starting with the postoperative item above and
        // ending with special monitoring.
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_return_home_expectation, RETURN_HOME_EXPECTATIONS));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_can_prothesis_move, CAN_PROSTHESIS_MOVE));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_moving_after_surgery, MOVING_AFTER_SURGERY));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_stance_to_avoid_after_surgery, STANCE_TO_AVOID_AFTER_SURGERY));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_how_to_wash, HOS_TO_WASH));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_how_to_dress, HOW_TO_DRESS));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_dailylife_advices, DAILYLIFE_ADVICE));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_infection, PROSTHESIS_INFECTION));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_surgery_post_visit, SURGERY_POST_VISIT));
        map.put(postoperativeSection, new SurgeryGuideItem(R.string.surgery_guide_item_special_monitoring, SPECIAL_MONITORING));

        // Specific questions
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_who_what, PROSTHESIS_WHO_WHAT));
        // Seven specific-question items, from who-and-what through to sports; being inserted last,
        // this section lists after postoperative.
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_custom_prosthesis, CUSTOM_PROSTHESIS));
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_standards, PROSTHESIS_STANDARDS));
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_price, PROSTHESIS_PRICE));
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_materials, PROSTHESIS_MTERIALS));
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_duration, PROSTHESIS_DURATION));
        map.put(specificQuestionSection, new SurgeryGuideItem(R.string.surgery_guide_item_prosthesis_and_sports, PROSTHESIS_AND_SPORTS));
    }

    /**
     * Returns the live static map rather than a copy, so any put or remove by a caller changes the
     * guide for every later caller in the process.
     */
    public static LinkedListMultimap<SurgeryGuideSection, SurgeryGuideItem> getReading() {
        return map;
    }
}
