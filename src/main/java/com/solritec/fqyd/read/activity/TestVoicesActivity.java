/*
 * Test screen for SpeechSDKManager. Its buttons load sample text, initialise the engine, list the
 * voices, step to the next voice, speak, stop, and set or read back speech rate and pitch. pos is
 * shared across the handlers as the index into the getVoices list: setVoice advances it, and
 * startRead applies the voice at that index. Most handlers first check isAvailable, and the voice
 * handlers also require a non-empty voice list; when a check fails they show a toast and return
 * early. onDestroy releases the engine.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.Voice;
import android.view.View;

import com.solritec.fqyd.databinding.ActivityTestVoicesBinding;
import com.aldano.library.base.BaseActivity;
import com.aldano.library.log.Logger;

import java.util.List;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;
import app.support.ToastUtils2;
import speech.SpeechSDKManager;

public class TestVoicesActivity extends BaseActivity {
    private ActivityTestVoicesBinding binding;
    /**
     * Index into the getVoices list; setVoice advances it and wraps it back to 0 past the last
     * entry.
     */
    private int pos=0;
    /**
     * Sample text that the initTvContent button writes into tvContent; startRead speaks whatever
     * that TextView holds, so this must be loaded first.
     */
    private String content="\u201c\u7b97\u4f60\u547d\u8be5\u5982\u6b64\uff01\u53bb\u5427\u2026\u2026\u201d\u8fd9\u540d\u770b\u8d77\u6765\u4e5f\u53ea\u662f\u521a\u5230\u5f31\u51a0\u4e4b\u5e74\u7684\u5e74\u8f7b\u4eba\u5634\u91cc\u7684\u8bdd\u5e26\u7740\u65e0\u5948\uff0c\u731b\u5730\u4e00\u6487\uff0c\u9f3b\u5b54\u91cc\u62bd\u7740\u51b7\u6c14\uff0c\u808c\u8089\u7d27\u7ef7\u7528\u4e0a\u5168\u8eab\u7684\u6c14\u529b\uff0c\u5c06\u4e00\u6839\u5b9b\u5982\u58ee\u6811\u7684\u8116\u5b50\u634f\u65ad\uff0c\u7136\u540e\u9762\u5e26\u5fe7\u8272\u7684\u671b\u7740\u5929\u7a7a\u6709\u4e9b\u53d1\u5446\u3002\n";
    public static void start(Context context){
        Intent intent=new Intent(context,TestVoicesActivity.class);
        context.startActivity(intent);
    }
    @Override
    public View getContentView() {
        binding= ActivityTestVoicesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.initTvContent.setOnClickListener(v -> {
            binding.tvContent.setText(content);
        });
        binding.init.setOnClickListener(v -> {
            // Initialises the engine with a null argument; only the other buttons check whether it
            // became available.
            SpeechSDKManager.init(null);
        });
        binding.startRead.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            List<Voice> voices=SpeechSDKManager.getVoices();
            if(voices.size()==0){
                ToastUtils2.showMessage("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                return;
            }
            // The voice at pos is applied and shown before the text check, so a voice is selected
            // even when nothing is spoken.
            SpeechSDKManager.setVoice(voices.get(pos));
            Voice voice=SpeechSDKManager.getVoice();
            binding.tvGetCurrentVoice.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8272\uff1a"+pos+"\n"+ JsonParser.toJson(voice));
            Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8272\uff1a"+pos+"\n"+ JsonParser.toJson(voice));
            // Shows the manager's current read status message.
            binding.tvStartRead.setText(SpeechSDKManager.getReadStatus().getMessage());

            // Empty text shows a toast and skips speaking.
            if(StringUtils.isEmpty(binding.tvContent.getText().toString())){
                ToastUtils2.showMessage("\u6682\u65e0\u64ad\u653e\u5185\u5bb9");
                return;
            }
            // When pos lies beyond the last index it is reset to 0 and a toast is shown; with 3
            // voices, pos 3 becomes 0.
            if (pos > voices.size() - 1) {
                pos = 0;
                ToastUtils2.showMessage("\u5f53\u524d\u97f3\u8272\u5df2\u5230\u8fbe\u6700\u540e\u4e00\u4e2a \u5207\u6362\u4e3a\u7b2c\u4e00\u4e2a");
                Logger.log(TAG,"\u5f53\u524d\u97f3\u8272\u5df2\u5230\u8fbe\u6700\u540e\u4e00\u4e2a \u5207\u6362\u4e3a\u7b2c\u4e00\u4e2a");
            }
            // Speaks the current TextView text, with null as the second argument.
            SpeechSDKManager.speak(binding.tvContent.getText().toString(),null);

        });
        binding.stopRead.setOnClickListener(v -> {
            SpeechSDKManager.stop();
        });
        binding.getVoices.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetVoices.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            // Raw List, since only its size and JSON form are used.
            List voices=SpeechSDKManager.getVoices();
            if(voices.size()==0){
                ToastUtils2.showMessage("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                binding.tvGetVoices.setText("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                return;
            }
            binding.tvGetVoices.setText("\u83b7\u53d6\u97f3\u8272\u5217\u8868\uff0c\u5171\u6709\u97f3\u8272\uff1a"+voices.size()+"\n"+JsonParser.toJson(voices));
            Logger.log(TAG,"\u83b7\u53d6\u97f3\u8272\u5217\u8868\uff0c\u5171\u6709\u97f3\u8272\uff1a"+voices.size()+"\n"+JsonParser.toJson(voices));
        });
        binding.setVoice.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetVoices.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            List<Voice> voices=SpeechSDKManager.getVoices();
            if(voices.size()==0){
                ToastUtils2.showMessage("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                binding.tvGetVoices.setText("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                return;
            }
            // Steps to the next voice cyclically; with 3 voices pos goes 0, 1, 2, 0.
            pos++;
            if (pos > voices.size() - 1) {
                pos = 0;
                Logger.log(TAG,"\u5f53\u524d\u97f3\u8272\u5df2\u5230\u8fbe\u6700\u540e\u4e00\u4e2a \u5207\u6362\u4e3a\u7b2c\u4e00\u4e2a");
            }
            SpeechSDKManager.setVoice(voices.get(pos));
            Voice voice=SpeechSDKManager.getVoice();
            binding.tvGetCurrentVoice.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8272\uff1a"+pos+"\n"+ JsonParser.toJson(voice));
            Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8272\uff1a"+pos+"\n"+ JsonParser.toJson(voice));
        });
        binding.getCurrentVoice.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetCurrentVoice.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            List voices=SpeechSDKManager.getVoices();
            if(voices.size()==0){
                ToastUtils2.showMessage("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                binding.tvGetCurrentVoice.setText("\u5f53\u524d\u8bbe\u5907\u65e0\u53ef\u4f7f\u7528\u7684\u97f3\u8272");
                return;
            }
            // Shows pos next to the manager's current voice; pos tracks only selections made on
            // this screen.
            Voice voice=SpeechSDKManager.getVoice();
            binding.tvGetCurrentVoice.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8272\uff1a"+pos+"\n"+ JsonParser.toJson(voice));
            Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8272\uff1a"+pos+"\n"+ JsonParser.toJson(voice));
        });
        binding.setRate.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetRate.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            String rateStr=binding.etSetRate.getText().toString();
            try {
                // Accepted only within 0.5 to 2 inclusive: "1.5" passes, "0.4" or "3" gets a
                // toast, and non-numeric input raises NumberFormatException, which is caught with
                // the same toast.
                float rate=Float.parseFloat(rateStr);
                if (!(rate>=0.5&&rate<=2))
                {
                    ToastUtils2.showMessage("\u8f93\u5165\u5185\u5bb9\u4e0d\u5408\u6cd5");
                    return;
                }
                SpeechSDKManager.setSpeechRate(rate);
                // Reads the value back from the manager rather than echoing the input, so the
                // screen shows what the manager holds.
                Float rateGet = SpeechSDKManager.getSpeechRate();

                binding.tvGetRate.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u8bed\u901f\uff1a"+rateGet);
                Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u8bed\u901f\uff1a"+rateGet);
            }catch (Exception e){
                ToastUtils2.showMessage("\u8f93\u5165\u5185\u5bb9\u4e0d\u5408\u6cd5");

            }

        });
        binding.getRate.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetRate.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            Float rateGet = SpeechSDKManager.getSpeechRate();

            binding.tvGetRate.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u8bed\u901f\uff1a"+rateGet);
            Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u8bed\u901f\uff1a"+rateGet);
        });
        binding.setPitch.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetPitch.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }
            String pitchStr=binding.etSetPitch.getText().toString();
            try {
                // Unlike rate, pitch has no range check; any parseable float is passed on, and
                // only parse errors show a toast.
                float pitch=Float.parseFloat(pitchStr);
                SpeechSDKManager.setPitch(pitch);

                Float pitchGet=SpeechSDKManager.getPitch();
                binding.tvGetPitch.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8c03\uff1a"+pitchGet);
                Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8c03\uff1a"+pitchGet);

            }catch (Exception e){
                ToastUtils2.showMessage("\u8f93\u5165\u5185\u5bb9\u4e0d\u5408\u6cd5");

            }

        });
        binding.getPitch.setOnClickListener(v -> {
            if(!SpeechSDKManager.isAvailable()){
                ToastUtils2.showMessage("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                binding.tvGetPitch.setText("\u8bed\u97f3\u72b6\u6001\u4e0d\u53ef\u7528");
                return;
            }

            Float pitchGet=SpeechSDKManager.getPitch();
            binding.tvGetPitch.setText("\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8c03\uff1a"+pitchGet);
            Logger.log(TAG,"\u83b7\u53d6\u4f7f\u7528\u7684\u97f3\u8c03\uff1a"+pitchGet);

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine when the screen closes; the init button must be pressed again on the
        // next visit.
        SpeechSDKManager.release();
    }
}
