/*
 * Solves a four-term relation between fields a, b, c and d: A·D·(B+C) = 12500·B. The user fills
 * any three fields and presses compute. compute() finds the missing value, writes it, and rewrites
 * all four fields with one decimal place. It remembers which field it filled and the text it
 * wrote, so after a known field is edited a second press recomputes that same field instead of
 * refusing. The clear button empties the four fields but keeps that memory.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

public class Drug54 extends Activity {

    /**
     * Scratch values for A to D. The branch that runs in compute() assigns all four before they
     * are written back.
     */
    private Double valueA;
    private Double valueB;
    private Double valueC;
    private Double valueD;

    private ImageButton button_back;
    private ImageButton drugInsBtn;
    private TextView drugName;

    private EditText concentration_a;
    private EditText concentration_b;
    private EditText concentration_c;
    private EditText concentration_d;

    private TextView clearBtn;
    private TextView computeBtn;

    private DecimalFormat df;
    private EditText computed;    // 上次计算得出的一项
    /**
     * The exact text the last successful compute() wrote into computed. A mismatch means the user
     * has edited that field since.
     */
    private String computedText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugalculation54);
        button_back = (ImageButton) findViewById(R.id.button_back);
        drugInsBtn = (ImageButton) findViewById(R.id.drugInsBtn);
        drugName = (TextView) findViewById(R.id.drugName);

        concentration_a = (EditText) findViewById(R.id.a);
        concentration_b = (EditText) findViewById(R.id.b);
        concentration_c = (EditText) findViewById(R.id.c);
        concentration_d = (EditText) findViewById(R.id.d);
        clearBtn = (TextView) findViewById(R.id.submit);
        computeBtn = (TextView) findViewById(R.id.cancle);

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drug54.this.finish();
            }
        });

        Intent intent = getIntent();
        final String  name = (String) intent.getExtras().get("name");
        final String  info = (String) intent.getExtras().get("info");
        drugName.setText(name);
        df = new DecimalFormat("##0.0");

        drugInsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drug54.this, Drug1Activity.class);
                intent.putExtra("name" , name);
                intent.putExtra("info" , info);
                startActivity(intent);
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        computeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compute();
            }
        });
    }

    /**
     * Needs exactly three fields that parse as numbers. Example: b = 1, c = 4, d = 10 and a empty
     * gives A = 12500·1/(10·5) = 250. That shows as "250.0", and the others are rewritten as
     * "1.0", "4.0" and "10.0".
     */
    private void compute() {
        EditText unknown = null;
        int known = 0;
        // An empty or non-numeric field throws NumberFormatException and becomes the unknown. With
        // several such fields the last one wins, but known then stays below 3 and compute stops.
        for (EditText field : new EditText[]{concentration_a, concentration_b, concentration_c, concentration_d}) {
            try {
                Double.parseDouble(field.getText().toString());
                known++;
            } catch (NumberFormatException e) {
                unknown = field;
            }
        }
        // Example: after the case above, changing d to 5 and pressing again recomputes a as
        // 12500·1/(5·5) = 500.0.
        if (known == 4 && computed != null && computed.getText().toString().equals(computedText)) {
            unknown = computed;    // 四项都有值时, 上次算出且未改动的一项仍是未知项
            known = 3;
        }
        // Any count other than three leaves every field untouched and returns after calling
        // T.showShort. That includes four values when the user has edited the remembered field.
        if (known != 3) {
            T.showShort(this, "请输入已知数据,才能计算未知数据");
            return;
        }
        // Blanking the unknown field, which may hold stale or non-numeric text, makes exactly one
        // of the four branches below find its three fields non-empty.
        unknown.setText("");
        if (!TextUtils.isEmpty(concentration_b.getText().toString())&&
                !TextUtils.isEmpty(concentration_c.getText().toString())&&
                !TextUtils.isEmpty(concentration_d.getText().toString())){
            valueB = Double.parseDouble(concentration_b.getText().toString());
            valueC = Double.parseDouble(concentration_c.getText().toString());
            valueD = Double.parseDouble(concentration_d.getText().toString());
            // Each branch is the same relation solved for one term. A zero denominator, such as
            // D·(B+C) = 0 here or A·D = 12500 in the b branch, gives an infinite or NaN double,
            // not an exception.
            valueA = (valueB*12500d)/(valueD*(valueB+valueC));
        }
        if (!TextUtils.isEmpty(concentration_a.getText().toString())&&
                !TextUtils.isEmpty(concentration_c.getText().toString())&&
                !TextUtils.isEmpty(concentration_d.getText().toString())){
            valueA = Double.parseDouble(concentration_a.getText().toString());
            valueC = Double.parseDouble(concentration_c.getText().toString());
            valueD = Double.parseDouble(concentration_d.getText().toString());
            valueB = (valueA*valueD*valueC)/(12500d-valueA*valueD);
        }
        if (!TextUtils.isEmpty(concentration_a.getText().toString())&&
                !TextUtils.isEmpty(concentration_b.getText().toString())&&
                !TextUtils.isEmpty(concentration_d.getText().toString())){
            valueA = Double.parseDouble(concentration_a.getText().toString());
            valueD = Double.parseDouble(concentration_d.getText().toString());
            valueB = Double.parseDouble(concentration_b.getText().toString());
            valueC = (valueB*12500d-valueA*valueD*valueB)/(valueA*valueD);
        }

        if (!TextUtils.isEmpty(concentration_a.getText().toString())&&
                !TextUtils.isEmpty(concentration_b.getText().toString())&&
                !TextUtils.isEmpty(concentration_c.getText().toString())){
            valueA = Double.parseDouble(concentration_a.getText().toString());
            valueB = Double.parseDouble(concentration_b.getText().toString());
            valueC = Double.parseDouble(concentration_c.getText().toString());
            valueD = (valueB*12500d)/(valueA*(valueB+valueC));
        }
        // Known fields are rewritten too, so their text is normalised, for example "10" becomes
        // "10.0".
        concentration_a.setText(String.valueOf(df.format(valueA)));
        concentration_b.setText(String.valueOf(df.format(valueB)));
        concentration_c.setText(String.valueOf(df.format(valueC)));
        concentration_d.setText(String.valueOf(df.format(valueD)));
        // Recorded after the write so computedText matches the formatted text exactly, which the
        // check in the next call depends on.
        computed = unknown;
        computedText = unknown.getText().toString();
    }

    private void delete() {
        concentration_a.setText("");
        concentration_b.setText("");
        concentration_c.setText("");
        concentration_d.setText("");
    }
}
