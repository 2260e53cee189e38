/*
 * Analytics record for a popup, each field tagged with its AutoSensorsField key, such as pop_id
 * for popId.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;
import com.syvetor.basis.statistics.SensorsTrackData;

public class PopupTrackData extends SensorsTrackData {
    @AutoSensorsField("pop_title")
    public String popTitle;
    @AutoSensorsField("pop_id")
    public String popId;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
    @AutoSensorsField("action")
    public String action;
}
