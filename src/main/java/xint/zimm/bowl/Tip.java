/*
 * Tip calculator. A spinner sets the tip percent, and tapping the calc image reads the amount and
 * the number of people. It then shows the total tip and each person's share as text. Nothing is
 * calculated while either field is empty.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class Tip extends Activity {
	EditText amountEdit,personEdit;
	ImageView calcButton;
	TextView tipText,tipPerPersonText;
	/**
	 * Stays at 5 until the spinner reports a selection.
	 */
	int tipPercent=5;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip);
        
        
        Spinner spinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.tip_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
        
        
        amountEdit=(EditText)findViewById(R.id.amount);
        personEdit=(EditText)findViewById(R.id.person);
        tipText=(TextView)findViewById(R.id.tipc);
        tipPerPersonText=(TextView)findViewById(R.id.tipcs);
        calcButton=(ImageView)findViewById(R.id.calc);
        calcButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				String s1=amountEdit.getText().toString();
				String s2=personEdit.getText().toString();
				// An empty field makes the tap do nothing.
				if (s1.length() > 0 && s2.length() > 0){
					
					double amount= Double.parseDouble(s1);
					double tip;
					if(amount!=0){
				// Example: tipPercent 15 and amount 40 give 15*40/100 = 6.0.
				tip= (tipPercent*amount)/100.0;
					}else tip =0.0;
					int persons=Integer.parseInt(s2);
					tipText.setText("Tip                              : "+tip+"$");
					// If there are zero persons, it shows 0$ for each person instead of dividing.
					if(persons!=0){
						tipPerPersonText.setText("Tip to each person: "+tip/persons+"$");
					}
					else {
						tipPerPersonText.setText("Tip to each person: 0$");
					}
					
				}
			}
		});
    }
    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    	
        public void onItemSelected(AdapterView<?> parent,
            View view, int pos, long id) {
          // Each spinner position adds 5 percent: position 0 gives 5, and position 2 gives 15.
          tipPercent=5*(pos+1);
        }

        public void onNothingSelected(AdapterView parent) {
          // Do nothing.
        }
    }
}
