/*
 * Checks DdfManager's lookups in the DDF data shipped with the app, keyed by pid. Registering a
 * pid loads its DDF, after which an iid such as 2.1.1 resolves to a dotted three-part description
 * for property get and set methods, and the description resolves back to its iid. Any unknown pid,
 * iid part or method gives an empty string rather than an error.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.CoreApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DdfManagerTest {
    private final DdfManager ddf = DdfManager.getInstance();

    @Before
    public void setUp() {
        CoreApplication.init(RuntimeEnvironment.getApplication(), null, null, "phone", false);
        // The manager is a singleton that keeps registrations across tests; without this clear a
        // later registerDevice would return false.
        ddf.devices.clear();
    }

    @Test
    public void propertyDescriptionsResolveFromTheShippedDdf() {
        assertTrue(ddf.registerDevice("20681"));

        // The same iid gives its description for both get_properties_v3 and set_properties_v3.
        assertEquals("Mobile Phone.Sound And Touch.No Disturb",
                ddf.getAppDescription("20681", "2.1.1", "get_properties_v3"));
        assertEquals("Mobile Phone.Battery.Charging State",
                ddf.getAppDescription("20681", "2.2.1", "set_properties_v3"));
    }

    @Test
    public void unknownPartsGiveAnEmptyDescription() {
        assertTrue(ddf.registerDevice("20681"));

        // Cases in order: an unknown property, an unknown service, an action method, a non-v3
        // method and a pid never registered here.
        assertEquals("", ddf.getAppDescription("20681", "2.1.9", "get_properties_v3"));
        assertEquals("", ddf.getAppDescription("20681", "7.1.1", "get_properties_v3"));
        assertEquals("", ddf.getAppDescription("20681", "2.1.1", "action_v3"));
        assertEquals("", ddf.getAppDescription("20681", "2.1.1", "get_props"));
        assertEquals("", ddf.getAppDescription("12737", "2.1.1", "get_properties_v3"));
    }

    @Test
    public void aPropertyIidNeedsAllThreeNamesToMatch() {
        assertTrue(ddf.registerDevice("20681"));

        assertEquals("2.1.1", ddf.getPropertyIid("20681", "Mobile Phone.Sound And Touch.No Disturb"));
        // Two of the three names match a real property, yet the lookup still gives an empty iid.
        assertEquals("", ddf.getPropertyIid("20681", "Mobile Phone.Sound And Touch.Volume"));
    }

    @Test
    public void eachPidRegistersOnceAndUnknownPidsNot() {
        assertTrue(ddf.registerDevice("12737"));
        // A second registration of the same pid returns false, as does a pid with no shipped DDF.
        assertFalse(ddf.registerDevice("12737"));
        assertFalse(ddf.registerDevice("99999"));
    }

    @Test
    public void ddfWithoutClassStillLoads() {
        assertTrue(ddf.registerDevice("3004309"));
    }
}
