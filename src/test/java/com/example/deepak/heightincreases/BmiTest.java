package com.example.deepak.heightincreases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 8 and 9: the BMI calculator and the report it opens (DisplayActivity). */
public class BmiTest extends Screens {

    /** A phrase of each band's advice: Severely underweight, Underweight, Normal, Overweight, Obesity, Severe Obesity. */
    private static final String[] ADVICE = {"Firstly, go for a health check up",
            "High calorie high protein diet is recommended", "high fiber food as in Multigrain Atta",
            "Luke warm lime water", "Obesity is generally considered home", "no easy way to lose weight"};

    @Test
    public void calculatorOpensTheReport() {
        BMI bmi = open(BMI.class);
        type(bmi, R.id.ageInput, "25");
        type(bmi, R.id.heightInput, "5");
        type(bmi, R.id.inchesInput, "7");
        type(bmi, R.id.weightInput, "70");
        assertEquals("170 cm ", text(bmi, R.id.HeightResult));
        assertEquals("154.32 lb ", text(bmi, R.id.WeightResult));
        click(bmi, R.id.calculate);

        DisplayActivity report = follow(bmi, DisplayActivity.class);
        assertEquals("Your current weight is 70.00 kg (154.32 lbs).\nAs per your height 170.0cm (5 ft 7inch)"
                + "and age 25 and Gender (Male).", text(report, R.id.weightView));
        assertEquals("your ideal weight should be 65.70 kg (144.84 lb)", text(report, R.id.idealWeight));
        assertEquals("Your current BMI is: 24.17", text(report, R.id.bmiView));
        assertEquals("Your BMI should be: 22.73", text(report, R.id.bmiTargetView));
        assertTrue(text(report, R.id.disclaimer).startsWith("Good Shape ! You're almost"));
        assertTrue(text(report, R.id.adviceView).contains(ADVICE[2]));
    }

    @Test
    public void idealBmiTableForMenAndWomen() {
        // height in cm -> idealbmi, ideal_weight; under 142 cm the ideal weight is worked out from the ideal BMI
        Bundle man = extras(calculate(false, "30", "140", null, "60", false));
        assertEquals("Male", man.getString("gender"));
        assertEquals(22.39, man.getDouble("idealbmi"), 1e-9);
        assertEquals(22.39 * 1.4 * 1.4, man.getDouble("ideal_weight"), 1e-6);
        man = extras(calculate(false, "30", "185", null, "80", false));
        assertEquals(22.45, man.getDouble("idealbmi"), 1e-9);
        assertEquals(76.86, man.getDouble("ideal_weight"), 1e-9);
        man = extras(calculate(false, "30", "214", null, "90", false));   // the last row starts at 214 cm itself
        assertEquals(21.46, man.getDouble("idealbmi"), 1e-9);
        assertEquals(21.46 * 2.14 * 2.14, man.getDouble("ideal_weight"), 1e-6);

        Bundle woman = extras(calculate(true, "30", "140", null, "60", false));
        assertEquals("Female", woman.getString("gender"));
        assertEquals(20.81, woman.getDouble("idealbmi"), 1e-9);
        assertEquals(20.81 * 1.4 * 1.4, woman.getDouble("ideal_weight"), 1e-6);
        woman = extras(calculate(true, "30", "185", null, "80", false));
        assertEquals(21.11, woman.getDouble("idealbmi"), 1e-9);
        assertEquals(72.26, woman.getDouble("ideal_weight"), 1e-9);
        assertEquals(80 / (1.85 * 1.85) - 21.11, woman.getDouble("fat"), 1e-9);
    }

    @Test
    public void feetAndInchesOrCentimetresKilogramsOrPounds() {
        Bundle feet = extras(calculate(false, "25", "5", "7", "70", false));
        assertEquals(170.0, feet.getDouble("hgt"), 1e-9);
        assertEquals(70 / (1.7018 * 1.7018), feet.getDouble("bmivalue"), 1e-9);
        assertEquals(70.0, feet.getDouble("weight"), 1e-9);
        assertEquals(25, feet.getInt("age"));

        Bundle noInches = extras(calculate(false, "25", "6", "", "70", false));
        assertEquals(183.0, noInches.getDouble("hgt"), 1e-9);

        Bundle cm = extras(calculate(false, "25", "170", null, "70", false));
        assertEquals(170.0, cm.getDouble("hgt"), 1e-9);
        assertEquals(70 / (1.7 * 1.7), cm.getDouble("bmivalue"), 1e-9);

        Bundle pounds = extras(calculate(false, "25", "170", null, "154.322", true));
        assertEquals(70.0, pounds.getDouble("weight"), 1e-3);
        assertEquals(70 / (1.7 * 1.7), pounds.getDouble("bmivalue"), 1e-3);
    }

    @Test
    public void liveConversionsUnderHeightAndWeight() {
        BMI bmi = open(BMI.class);
        type(bmi, R.id.heightInput, "5");
        type(bmi, R.id.inchesInput, "7");
        assertEquals("170 cm ", text(bmi, R.id.HeightResult));
        type(bmi, R.id.heightInput, "6");
        assertEquals("200.66 cm ", text(bmi, R.id.HeightResult));

        click(bmi, R.id.cmCheck);
        assertEquals("", text(bmi, R.id.HeightResult));
        assertEquals("", text(bmi, R.id.heightInput));
        assertEquals(View.GONE, bmi.findViewById(R.id.inchesInput).getVisibility());
        type(bmi, R.id.heightInput, "170");
        assertEquals("5 ft 7 in ", text(bmi, R.id.HeightResult));

        type(bmi, R.id.weightInput, "70");
        assertEquals("154.32 lb ", text(bmi, R.id.WeightResult));
        click(bmi, R.id.lbCheck);
        assertEquals("", text(bmi, R.id.WeightResult));
        type(bmi, R.id.weightInput, "154");
        assertEquals("69.85 kg ", text(bmi, R.id.WeightResult));
        type(bmi, R.id.weightInput, "");
        assertEquals(" ", text(bmi, R.id.WeightResult));
    }

    @Test
    public void eachEmptyFieldGetsItsError() {
        int[] fields = {R.id.weightInput, R.id.heightInput, R.id.ageInput};
        String[] errors = {"Please enter the valid Weight", "Please enter the valid Height",
                "Please enter the valid Age"};
        for (int i = 0; i < fields.length; i++) {
            BMI bmi = open(BMI.class);
            type(bmi, R.id.ageInput, "25");
            type(bmi, R.id.heightInput, "5");
            type(bmi, R.id.weightInput, "70");
            type(bmi, fields[i], "");
            click(bmi, R.id.calculate);
            for (int j = 0; j < fields.length; j++) {
                CharSequence error = ((EditText) bmi.findViewById(fields[j])).getError();
                assertEquals(i == j ? errors[i] : null, error == null ? null : error.toString());
            }
            assertNull(started(bmi));
        }

        BMI zero = calculate(false, "25", "0", null, "70", false);   // a zero height gives no report
        assertEquals("Please enter the valid Height", ((EditText) zero.findViewById(R.id.heightInput)).getError().toString());
        assertNull(started(zero));
    }

    @Test
    public void reportCategoryAndAdviceForEachBandAdultsAndChildren() {
        double[] fat = {-5, -3.5, 0, 3, 6, 9};
        String[] adult = {"Severely Underweight", "Underweight",
                "Good Shape ! You're almost \n        in ideal weight range", "Overweight", "Obesity",
                "Severe Obesity"};
        for (int age : new int[] {19, 18}) {
            for (int i = 0; i < fat.length; i++) {
                DisplayActivity report = report(age, fat[i]);
                String band = "age " + age + ", fat " + fat[i];
                assertTrue(band, text(report, R.id.adviceView).contains(ADVICE[i]));
                String shown = texts(report);
                if (age > 18) {
                    assertEquals(band, adult[i], text(report, R.id.disclaimer));
                    assertFalse(band, shown.contains("SuperVision"));
                } else {
                    assertEquals(band, "Disclaimer : Doesn't Apply to Children", text(report, R.id.disclaimer));
                    assertTrue(band, shown.contains("Should Be Done Under Adult SuperVision"));
                }
            }
            double[] boundary = {-4, -3, 2, 5, 8};   // a value on a boundary belongs to the band above it
            for (int i = 0; i < boundary.length; i++) {
                String band = "age " + age + ", fat " + boundary[i];
                assertTrue(band, text(report(age, boundary[i]), R.id.adviceView).contains(ADVICE[i + 1]));
            }
        }
    }

    /** Fills the calculator as a user does and clicks Calculate; {@code inches} null means centimetres. */
    private static BMI calculate(boolean woman, String age, String height, String inches, String weight,
            boolean pounds) {
        BMI bmi = open(BMI.class);
        if (woman) {
            click(bmi, R.id.womenCheck);
        }
        if (inches == null) {
            click(bmi, R.id.cmCheck);
        }
        if (pounds) {
            click(bmi, R.id.lbCheck);
        }
        type(bmi, R.id.ageInput, age);
        type(bmi, R.id.heightInput, height);
        if (inches != null) {
            type(bmi, R.id.inchesInput, inches);
        }
        type(bmi, R.id.weightInput, weight);
        click(bmi, R.id.calculate);
        return bmi;
    }

    /** The extras of the report that {@code bmi} started. */
    private static Bundle extras(BMI bmi) {
        return follow(bmi, DisplayActivity.class).getIntent().getExtras();
    }

    /** The report opened with the extras BMI gives, for a 170 cm man whose BMI is {@code fat} over the ideal. */
    private static DisplayActivity report(int age, double fat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("age", age).putExtra("bmivalue", 22.73 + fat).putExtra("idealbmi", 22.73)
                .putExtra("hgt", 170.0).putExtra("fat", fat).putExtra("ideal_weight", 65.7)
                .putExtra("weight", 70.0).putExtra("gender", "Male");
        return open(DisplayActivity.class, intent);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
