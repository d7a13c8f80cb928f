/*
 * Records the visicooler check for the current outlet. Three spinners store the position of their
 * selection in VisicularShared as purity, charging and cooler values. The camera button starts
 * CameraActivity for a result. When that result comes back, the image name is saved, the photo is
 * previewed, and the outlet's visicular flag in EmployeeDetails is set to "0". Summery refuses to
 * save an order while that flag is "1", so a returned photo lifts the block.
 */
package com.example.whole.seller.TodaysRoute.Tab_Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.VisicularImage.VisicularShared;

import java.util.ArrayList;
import java.util.List;

public class Visicooler extends Fragment {
    EmployeeDetails ED;
    ImageView camerabtn, camerashows;
    String filepath;
    /**
     * rads1 and rads2 offer the Yes/No list, and rads3 offers the Good/Bad/Not Working list.
     */
    Spinner rads1,rads2,rads3;
    /**
     * Holds the spinner positions and the image name for the visicooler record.
     */
    VisicularShared vs;
    public Visicooler() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_visicooler, container, false);
        rads1 = (Spinner) rootView.findViewById(R.id.spinners1);
        rads2 = (Spinner) rootView.findViewById(R.id.spinners2);
        rads3 = (Spinner) rootView.findViewById(R.id.spinners3);
        vs=new VisicularShared(getContext());
        List<String> spinnerList1 = new ArrayList<String>();
        spinnerList1.add("Nothing Selected");
        spinnerList1.add("Good");
        spinnerList1.add("Bad");
        spinnerList1.add("Not Working");
        List<String> spinnerList2 = new ArrayList<String>();
        spinnerList2.add("Nothing Selected");
        spinnerList2.add("Yes");
        spinnerList2.add("No");

        // One adapter instance backs both rads1 and rads2, so the two spinners show the same
        // Nothing Selected/Yes/No entries.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, spinnerList2);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Styling adapter1 / applying the adapter to the spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, spinnerList1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        rads1.setAdapter(dataAdapter);
        rads2.setAdapter(dataAdapter);
        rads3.setAdapter(dataAdapter1);

        rads1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the position, not the label, as a string: "0" is Nothing Selected, so
                // choosing "No" on this spinner stores "2".
                vs.setPurity("" + i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        rads2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vs.setCharging("" + i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        rads3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For this list, "3" means Not Working and "0" means Nothing Selected.
                vs.setCooler("" + i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        ED = new EmployeeDetails(getActivity());
        camerabtn = (ImageView) rootView.findViewById(R.id.cmeraBtn);
        camerashows = (ImageView) rootView.findViewById(R.id.camerashow);
        camerabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), CameraActivity.class);
                // The request code 34 must match the check in onActivityResult, or the returned
                // photo is ignored.
                startActivityForResult(i, 34);

            }
        });


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled camera, leave the image, the flag and
        // the preview unchanged.
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            String path = data.getExtras().getString("imageName");
            // The full returned path is stored first; for a non-empty path it is then replaced
            // below by the file name alone.
            vs.setImage(path);
            // An empty path keeps the empty value, leaves the visicular flag as it was and shows
            // no preview.
            if (path.length() > 0) {
                filepath = path;
                // Takes the text after the last '/': "/dir/pic_12.jpg" gives "pic_12.jpg". With no
                // '/', lastIndexOf returns -1, so the substring starts at 0 and the whole string
                // is kept.
                String img = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, and the
                // preview is then cleared.
                Bitmap Image_bitmap = BitmapFactory.decodeFile(filepath);
                // Setting "0" here is what lets Summery's Save pass its visicular check.
                ED.setOUTLET_VISICULAR("0");
                vs.setImage(img);
                Log.e("sss", "onActivityResult: "+filepath+Image_bitmap);

                camerashows.setImageBitmap(Image_bitmap);



            }
        }
    }


}
