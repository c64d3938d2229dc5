/*
 * Shows a fixed-size start menu with three stacked buttons: one opens a new GestioneMagazzino
 * window, one a new GestioneNegozio window, and one only closes the menu. Each button hands off to
 * the private chiudi method, so the menu disappears once a choice is made.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import view.magazzino.GestioneMagazzino;
import view.negozio.GestioneNegozio;

public class MainFrame extends JFrame {
	
	private static final long serialVersionUID = 1L;
	
	/***Vari componenti che formano i menu scelta (comandi, principalmente)
	 *  **/
	private JPanel contentPane;
	private JButton sceltaMagazzino;
	private JButton sceltaNegozio;
	private JButton chiudiBtn;

	public static void main(String[] args) { //Metodo che dirige la scelta nel programma
		MainFrame frame = new MainFrame();
		frame.setVisible(true);	
	}
	
	public MainFrame() { //Dichiarazione dei componenti per navigare nei menu scelta
		
		setTitle("MENU");
		
		// Closing from the title bar ends the whole program, while the buttons only dispose this
		// frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		setBounds(450, 150, 225, 375);
		
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, each setBounds fixes a button's place: three 170x100 buttons at
		// y 15, 125 and 235 leave 10-pixel gaps inside the 375-pixel frame.
		contentPane.setLayout(null);
		
		sceltaMagazzino = new JButton("MAGAZZINO");
		sceltaMagazzino.setBounds(30, 15, 170, 100);
		contentPane.add(sceltaMagazzino );
		
		sceltaNegozio = new JButton("NEGOZIO");
		sceltaNegozio.setBounds(30, 125, 170, 100);
		contentPane.add(sceltaNegozio);
		
		chiudiBtn = new JButton("ESCI");
		chiudiBtn.setBounds(30, 235, 170, 100);
		contentPane.add(chiudiBtn);
		
		sceltaMagazzino.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The chosen window is made visible before the menu is disposed.
				new GestioneMagazzino().setVisible(true);
				chiudi();
			}
		});
		sceltaNegozio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new GestioneNegozio().setVisible(true);
				chiudi();
			}
		});
		
		chiudiBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chiudi();
				
			}
		});
	}
	/**
	 * Hides the frame, then releases its window resources.
	 */
	private void chiudi() {
		this.setVisible(false);
		this.dispose();
	}
}
